# Backend stand-in for local runs and tests, not the real service.
# The match screen (MatchDetailsActivity and its tabs): match detail and tab list, events and
# statistics, live text, head-to-head history, snap token, chat host, animation page. Every answer
# is computed from data.json for the posted matchId; an unknown match answers 404.
from server import fail, route, text_response
import data

EVENT_TYPES = {"goal": "1", "red": "2", "yellow": "3", "sub": "11"}  # the app's event type codes
STAT_NAMES = {"possession": "Ball Possession", "shots": "Shots", "shotsOnTarget": "Shots on Target",
              "corners": "Corners", "fouls": "Fouls"}


def _match(req):
    return data.match(req.get("matchId")) or fail(404, "no such match: %s" % req.get("matchId"))


def _penalty(value):
    return None if value is None else str(float(value))


@route("/bfZqMatch/findMatchById")
def find_match_by_id(req):
    """MatchDetail.GameModel of the match; "bookmark" is this user's bookmark."""
    b = data.brief(_match(req))
    live = b["isLive"] and b["state"] in data.LIVE_STATES and bool(b["liveUrl"])
    return {
        "matchId": b["matchId"], "leagueId": b["leagueId"], "leagueName": b["leagueName"],
        "bookmark": req.logged_in and data.is_bookmarked(req.token, b["matchId"]),
        "startDate": b["startTime"], "startDateFormatted": "%s %s" % (b["date"], b["time"]),
        "status": b["state"], "passTime": b["passTime"],
        "homeId": str(b["homeId"]), "zdName": b["homeName"], "zdImgName": req.abs_url(b["homeLogo"]),
        "zdScore": b["homeScore"], "zdPenaltyScore": _penalty(b["homePenalty"]),
        "awayId": str(b["awayId"]), "kdName": b["awayName"], "kdImgName": req.abs_url(b["awayLogo"]),
        "kdScore": b["awayScore"], "kdPenaltyScore": _penalty(b["awayPenalty"]),
        "isAnimationEnable": b["isAnimation"], "animationUrl": req.abs_url("/animation/%d.html" % b["matchId"]),
        "isLiveStreamEnable": live,
        "liveUrls": [{"h5Url": req.abs_url(b["liveUrl"]), "name": "HLS"}] if live else [],
        # the group chat is open while the match is in progress (ScheduleFragment's AI icon counts on it)
        "isChatEnable": data.room(b["matchId"]) is not None and b["state"] in data.LIVE_STATES,
    }


@route("/bfZqMatch/findTabByMatchId")
def find_tab_by_match_id(req):
    """MatchDetail.Tab: which of the status, line-up and head-to-head tabs have data."""
    m = _match(req)
    return {"isMatchTechAndEvent": bool(m.get("events") or m.get("stats")),
            "isMatchLineUp": bool(m.get("lineup")),
            "isTeamsMatches": bool(data.history(m["homeId"], m["awayId"], before=m["date"]))}


@route("/bfZqMatch/findEventAndTechnic")
def find_event_and_technic(req):
    """MatchEvents.Result: statistics rows [name, home, away, home ratio, away ratio] and the
    events in minute order."""
    m = _match(req)
    rows = []
    for s in data.stats(m["id"]):
        total = s["home"] + s["away"]
        if s["kind"] == "possession":
            home, away = "%.2f" % (s["home"] / 100), "%.2f" % (s["away"] / 100)
        else:
            home, away = str(s["home"]), str(s["away"])
        ratio = (s["home"] / total) if total else 0.5
        rows.append([STAT_NAMES.get(s["kind"], s["kind"]), home, away, "%.2f" % ratio, "%.2f" % (1 - ratio)])
    events = [{"type": EVENT_TYPES[e["type"]], "time": str(e["minute"]), "isHome": e["side"] == "home",
               "playerName": e["player"], "outPlayerName": e.get("out")} for e in data.events(m["id"])]
    return {"technic": {"detailList": rows}, "events": events}


@route("/bfZqMatch/find-textlive")
def find_text_live(req):
    """[StreamText.Result] oldest first (the screen shows them newest first)."""
    m = _match(req)
    return [{"time": "%d'" % r["minute"], "msg": r["text"]} for r in reversed(data.text_live(m["id"]))]


@route("/v7/bf-zq-match/matchDetailSearch")
def match_detail_search(req):
    """MessageStream.ResponseTeamMatch: the earlier matches between the two teams, newest first,
    counted from the home team's side. flagLeague "1": same league only; flagHA "1": only those
    with the same team at home."""
    m = _match(req)
    home, away = data.team(m["homeId"]), data.team(m["awayId"])
    rows = data.history(home["id"], away["id"], before=m["date"])
    if str(req.get("flagLeague", "0")) == "1":
        rows = [r for r in rows if r["leagueId"] == m["leagueId"]]
    if str(req.get("flagHA", "0")) == "1":
        rows = [r for r in rows if r["homeId"] == home["id"]]
    if not rows:
        return {"content": "", "teamsData": None}
    win = draw = 0
    for r in rows:
        own, other = (r["homeScore"], r["awayScore"]) if r["homeId"] == home["id"] else (r["awayScore"], r["homeScore"])
        win += own > other
        draw += own == other
    return {
        "content": "%s v %s: %d earlier matches" % (home["name"], away["name"], len(rows)),
        "teamsData": {
            "homeName": home["name"], "awayName": away["name"], "totalMatches": len(rows), "win": win,
            "draw": draw, "winRate": "%d%%" % round(100 * win / len(rows)),
            "homeFlag": req.abs_url(home["logo"]), "awayFlag": req.abs_url(away["logo"]),
            "list": [{"matchId": b["matchId"], "time": b["date"], "leagueName": b["leagueName"],
                      "homeName": b["homeName"], "awayName": b["awayName"],
                      "homeScore": b["homeScore"], "awayScore": b["awayScore"]}
                     for b in map(data.brief, rows)],
        },
    }


@route("/v3/bf-zq-match/sear-uid")
def sear_uid(req):
    """The snap token, a JSON string: one per user, "guest" when logged out."""
    return "snap-" + (req.user_id or "guest")


@route("/bfZqMatch/getChatUrl")
def get_chat_url(req):
    """The group chat's web socket host, a JSON string."""
    return req.base_url.replace("http://", "ws://", 1) + "/ws"


@route("/animation/{matchId}.html", methods=("GET",))
def animation_page(req):
    """The match animation page the screen's web view opens: teams, score and clock."""
    m = data.match(req.params["matchId"]) or fail(404, "no such match")
    b = data.brief(m)
    return text_response("<html><body><h1>%s %d - %d %s</h1><p>%s</p></body></html>" % (
        b["homeName"], b["homeScore"], b["awayScore"], b["awayName"], b["passTime"]),
        content_type="text/html; charset=utf-8")
