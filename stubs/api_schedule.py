# Backend stand-in for local runs and tests, not the real service.
# The schedule tab's two match lists (viewmodel/ScheduleViewModel.kt). The code names no URL for them, so
# they sit beside the home tab's v7/bf-zq-match/state-match (same host and family), by date instead of
# by state:
#   /v7/bf-zq-match/date-match   getAllMatch          the posted date's matches
#   /v7/bf-zq-match/today-match  getAllMatchByToday   the same, live matches only (the live toggle)
# Body {"date": "yyyy-MM-dd" (absent -> the data's today), "leagueIds": "101,201" (absent or "" -> all)}.
# Answer: a JSON array of MatchAllLeagueListing.Result, one per league (hot leagues first), each with its
# matches in start order; "isAttention" tells whether the caller (header token) bookmarked the match.
import datetime

import data
from server import fail, route


def _match_info(req, m):
    b = data.brief(m)
    return {
        "matchId": b["matchId"], "leagueId": str(b["leagueId"]), "homeName": b["homeName"], "awayName": b["awayName"],
        "homeImg": req.abs_url(b["homeLogo"]), "awayImg": req.abs_url(b["awayLogo"]), "matchTime": b["time"],
        "homeScore": b["homeScore"], "awayScore": b["awayScore"],
        "homePenaltyScore": b["homePenalty"], "awayPenaltyScore": b["awayPenalty"],
        "passTime": str(b["passTime"] or ""), "state": b["state"],
        "isAttention": req.logged_in and data.is_bookmarked(req.token, b["matchId"]),
        "isLive": b["isLive"], "isAnimation": b["isAnimation"],
    }


def _by_league(req, live):
    date = str(req.get("date") or data.today_str())
    try:
        datetime.datetime.strptime(date, "%Y-%m-%d")
    except ValueError:
        fail(400, "date must be yyyy-MM-dd")
    league_ids = req.get("leagueIds") or None
    rows = {}
    for m in data.matches(date=date, league_id=league_ids, live=live):
        if m["leagueId"] not in rows:
            lg = data.league(m["leagueId"])
            rows[m["leagueId"]] = {
                "leagueId": str(lg["id"]), "leagueName": lg["name"], "leagueImg": req.abs_url(lg["logo"]),
                "countryImg": req.abs_url(data.country(lg["countryId"])["logo"]),
                "currentRound": str(lg["currentRound"]), "seasonList": lg["seasons"], "status": 0,
                "matchInfo": [], "hot": lg["hot"],
            }
        rows[m["leagueId"]]["matchInfo"].append(_match_info(req, m))
    out = sorted(rows.values(), key=lambda r: (not r["hot"], int(r["leagueId"])))
    for r in out:
        del r["hot"]
    return out


@route("/v7/bf-zq-match/date-match")
def date_match(req):
    return _by_league(req, None)


@route("/v7/bf-zq-match/today-match")
def today_match(req):
    return _by_league(req, True)
