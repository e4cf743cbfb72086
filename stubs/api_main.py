# Backend stand-in for local runs and tests, not the real service.
# The five endpoints that viewmodel/MainModel.kt calls (all POST, path kept, host replaced):
# login gift check and take, leagues with matches on a date, update check, marketing campaigns.
# Each is a plain JSON value computed from data.json; its addresses (icons, images, the download)
# are absolute, on this stand-in.
import datetime
import threading

import data
from server import fail, route

_gifts_taken = set()  # (user id, "yyyy-MM-dd") of each take
_gift_lock = threading.Lock()


def _gift_day():
    # The gift is per calendar day, so it follows the clock, not the day the data was resolved on.
    return datetime.date.today().isoformat()


def _gifts(req):
    return [dict(g, icon=req.abs_url(g["icon"])) for g in data.login_gifts()]


@route("/v6/zq/user/grade/isTakeRights")
def is_take_rights(req):
    """{"canTake": whether this user may still take today's gift (false when logged out),
    "date", "gifts": the gift items}."""
    day = _gift_day()
    with _gift_lock:
        can_take = req.logged_in and (req.user_id, day) not in _gifts_taken
    return {"canTake": can_take, "date": day, "gifts": _gifts(req)}


@route("/v6/zq/user/grade/takeRights")
def take_rights(req):
    """Takes today's gift once per user: 401 when logged out, 409 on a second take the same day."""
    if not req.logged_in:
        fail(401, "not logged in")
    day = _gift_day()
    with _gift_lock:
        if (req.user_id, day) in _gifts_taken:
            fail(409, "today's gift is already taken")
        _gifts_taken.add((req.user_id, day))
    return {"taken": True, "date": day, "gifts": _gifts(req)}


@route("/v6/zq/league/search-date-league")
def search_date_league(req):
    """Body {"date": "yyyy-MM-dd"} (the key ScheduleFragment sends with its dates; absent -> the
    data's today). Answers the leagues with matches on that date, hot ones first:
    [{"id", "name", "shortName", "logo", "countryId", "hot", "matchCount"}]."""
    date = str(req.get("date") or data.today_str())
    try:
        datetime.datetime.strptime(date, "%Y-%m-%d")
    except ValueError:
        fail(400, "date must be yyyy-MM-dd")
    counts = {}
    for m in data.matches(date=date):
        counts[m["leagueId"]] = counts.get(m["leagueId"], 0) + 1
    out = []
    for lid, count in counts.items():
        lg = data.league(lid)
        out.append({"id": lg["id"], "name": lg["name"], "shortName": lg["shortName"], "logo": lg["logo"],
                    "countryId": lg["countryId"], "hot": lg["hot"], "matchCount": count})
    return sorted(out, key=lambda l: (not l["hot"], l["id"]))


@route("/app/check-update")
def check_update(req):
    """The current app version of the data set: {"versionCode", "versionName", "minVersionCode",
    "forceUpdate", "url", "size", "notes"}."""
    app = data.app_info()
    return dict(app, url=req.abs_url(app["url"]))


@route("/adv/getMarketingCampaign")
def get_marketing_campaign(req):
    """{"campaigns": [...]}: the campaigns running on the data's today (startDate <= today <=
    endDate). Each non-empty body key that names a campaign field (e.g. "type", "position",
    "language") keeps only the campaigns whose field equals it; other keys are ignored."""
    today = data.today_str()
    wanted = {k: str(v) for k, v in req.body.items() if v not in (None, "")} if isinstance(req.body, dict) else {}
    out = []
    for c in data.campaigns():
        if not c["startDate"] <= today <= c["endDate"]:
            continue
        if all(str(c[k]) == v for k, v in wanted.items() if k in c):
            out.append(dict(c, image=req.abs_url(c["image"])))
    return {"campaigns": out}
