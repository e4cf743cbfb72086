# Backend stand-in for local runs and tests, not the real service.
# The home tab (feature/home HomeRepository) and the bookmark star of every screen:
#   /v6/zq/league/selectLeagueRecommendMatch  the banner: recommended matches of the posted date
#   /v7/bf-zq-match/state-match               one tab's matches by state, grouped by date and league
#   /BfZqAttention/add, /BfZqAttention/del    the user's bookmarks (data.py's store, keyed by token)
# All POST, answers computed from data.json.
import datetime

import data
from server import fail, route

# The tab states the app sends and the match states each covers.
TAB_STATES = {1: data.LIVE_STATES, 0: (data.STATE_NOT_STARTED,), -1: (data.STATE_FINISHED,)}


def _pct(part, whole):
    return int(round(100.0 * part / whole)) if whole else 50


def _form(team_id, before):
    """(wins, draws, games) of a team's last 5 finished matches before a date."""
    rows = data.history(team_id, limit=5, before=before)
    wins = sum(1 for h in rows if (h["homeScore"] > h["awayScore"]) == (h["homeId"] == team_id)
               and h["homeScore"] != h["awayScore"])
    draws = sum(1 for h in rows if h["homeScore"] == h["awayScore"])
    return wins, draws, len(rows)


def _cards(team_id):
    """Average (yellow, red) cards a match of a team, from the events of its matches in the data."""
    yellow = red = games = 0
    for m in data.matches(team_id=team_id):
        evs = data.events(m["id"])
        if not evs:
            continue
        side = "home" if m["homeId"] == team_id else "away"
        games += 1
        yellow += sum(1 for e in evs if e["side"] == side and e["type"] == "yellow")
        red += sum(1 for e in evs if e["side"] == side and e["type"] == "red")
    return (yellow / games, red / games) if games else (0.0, 0.0)


def _prediction(m, home, away):
    """The banner's AI block, from both teams' recent form, their head-to-head and their cards."""
    hw, hd, hg = _form(home["id"], m["date"])
    aw, ad, ag = _form(away["id"], m["date"])
    h2h = data.history(home["id"], away["id"], before=m["date"])
    h2h_home = sum(1 for h in h2h if (h["homeScore"] > h["awayScore"]) == (h["homeId"] == home["id"])
                   and h["homeScore"] != h["awayScore"])
    h2h_away = sum(1 for h in h2h if h["homeScore"] != h["awayScore"]) - h2h_home
    home_points = 3 * hw + hd + 3 * h2h_home + 1  # +1: playing at home
    away_points = 3 * aw + ad + 3 * h2h_away
    home_pct = _pct(home_points, home_points + away_points)
    away_pct = 100 - home_pct
    hy, hr = _cards(home["id"])
    ay, ar = _cards(away["id"])
    statements = [
        "%s won %d of their last %d" % (home["name"], hw, hg),
        "%s won %d of their last %d" % (away["name"], aw, ag),
    ]
    if h2h:
        statements.append("Head to head: %s %d, %s %d, draws %d"
                          % (home["name"], h2h_home, away["name"], h2h_away, len(h2h) - h2h_home - h2h_away))
    return {
        "predictionStatements": statements,
        "homeWin": home_pct >= away_pct,
        "winPercentage": max(home_pct, away_pct),
        "homeWinPercentage": "%d%%" % home_pct,
        "awayWinPercentage": "%d%%" % away_pct,
        "homeYellowPrediction": int(round(hy)),
        "homeYellowPredictionPercentage": str(_pct(hy, hy + ay)),
        "homeRedPrediction": int(round(hr)),
        "homeRedPredictionPercentage": str(_pct(hr, hr + ar)),
        "awayYellowPrediction": int(round(ay)),
        "awayYellowPredictionPercentage": str(100 - _pct(hy, hy + ay)),
        "awayRedPrediction": int(round(ar)),
        "awayRedPredictionPercentage": str(100 - _pct(hr, hr + ar)),
    }


@route("/v6/zq/league/selectLeagueRecommendMatch")
def select_league_recommend_match(req):
    """Body {"date": "yyyy-MM-dd"} (absent -> the data's today). The recommended matches are that
    date's matches in hot leagues that are still to play or in play (states 0 to 5), by kick-off:
    [{"matchId", "leagueName", "matchDate", "matchTime", "homeName", "awayName", "flag1", "flag2",
    "homeScore", "awayScore", "homePenaltyScore", "awayPenaltyScore", "passTime", "state",
    "prediction": {...}}] (ids and scores as strings)."""
    date = str(req.get("date") or data.today_str())
    try:
        datetime.datetime.strptime(date, "%Y-%m-%d")
    except ValueError:
        fail(400, "date must be yyyy-MM-dd")
    out = []
    for m in data.matches(date=date):
        if not data.league(m["leagueId"])["hot"] or m["state"] < data.STATE_NOT_STARTED:
            continue
        b = data.brief(m)
        home, away = data.team(m["homeId"]), data.team(m["awayId"])
        out.append({
            "matchId": str(m["id"]), "leagueName": b["leagueName"], "matchDate": m["date"], "matchTime": m["time"],
            "homeName": home["name"], "awayName": away["name"],
            "flag1": req.abs_url(home["logo"]), "flag2": req.abs_url(away["logo"]),
            "homeScore": str(m["homeScore"]), "awayScore": str(m["awayScore"]),
            "homePenaltyScore": None if m.get("homePenalty") is None else str(m["homePenalty"]),
            "awayPenaltyScore": None if m.get("awayPenalty") is None else str(m["awayPenalty"]),
            "passTime": str(m.get("passTime") or ""), "state": m["state"],
            "prediction": _prediction(m, home, away),
        })
    return out


def match_info(req, m):
    """A match as MatchAllLeagueListing.MatchInfo; isAttention from the caller's bookmarks."""
    b = data.brief(m)
    return {
        "matchId": m["id"], "leagueId": str(m["leagueId"]),
        "homeName": b["homeName"], "awayName": b["awayName"],
        "homeImg": req.abs_url(b["homeLogo"]), "awayImg": req.abs_url(b["awayLogo"]),
        "matchTime": m["time"], "homeScore": m["homeScore"], "awayScore": m["awayScore"],
        "homePenaltyScore": m.get("homePenalty"), "awayPenaltyScore": m.get("awayPenalty"),
        "passTime": str(m.get("passTime") or ""), "state": m["state"],
        "isAttention": req.logged_in and data.is_bookmarked(req.user_id, m["id"]),
        "isLive": bool(m.get("isLive")), "isAnimation": bool(m.get("isAnimation")),
    }


def _date_infos(req, matches, newest_first):
    """Matches -> [{"matchDate", "matchWeek", "leagueInfos": [league + "matchInfo"]}]."""
    dates = {}
    for m in matches:
        dates.setdefault(m["date"], {}).setdefault(m["leagueId"], []).append(m)
    out = []
    for date in sorted(dates, reverse=newest_first):
        leagues = []
        for lid, ms in sorted(dates[date].items()):
            lg = data.league(lid)
            country = data.country(lg["countryId"])
            leagues.append({
                "leagueId": str(lid), "leagueName": lg["name"], "leagueImg": req.abs_url(lg["logo"]),
                "countryImg": req.abs_url(country["logo"]) if country else "",
                "currentRound": str(lg.get("currentRound", "")), "seasonList": lg["seasons"],
                "matchInfo": [match_info(req, m) for m in ms], "status": 1,
            })
        week = datetime.datetime.strptime(date, "%Y-%m-%d").strftime("%A")
        out.append({"matchDate": date, "matchWeek": week, "leagueInfos": leagues})
    return out


@route("/v7/bf-zq-match/state-match")
def state_match(req):
    """Body {"state": "1" (in play) | "0" (not started) | "-1" (finished)}. One object
    {"state", "favouriteInfos": the caller's bookmarked matches of that state, "dateInfos": all
    matches of that state}, both grouped by date (finished ones newest first) and league."""
    try:
        state = int(str(req.get("state", "")).strip())
    except ValueError:
        state = None
    if state not in TAB_STATES:
        fail(400, "state must be 1, 0 or -1")
    matches = data.matches(state=list(TAB_STATES[state]))
    marked = set(data.bookmarks(req.user_id)) if req.logged_in else set()
    favourites = [m for m in matches if m["id"] in marked]
    return {"state": state,
            "favouriteInfos": _date_infos(req, favourites, state == -1),
            "dateInfos": _date_infos(req, matches, state == -1)}


def _bookmark_target(req):
    if not req.logged_in:
        fail(401, "not logged in")
    match_id = req.get("matchId")
    if data.match(match_id) is None:
        fail(404, "no such match")
    return data.match(match_id)["id"]


@route("/BfZqAttention/add")
def attention_add(req):
    """Body {"matchId"}: bookmarks the match for the caller (401 logged out, 404 unknown match).
    Answers {"matchId", "isAttention": true}; adding twice keeps one bookmark."""
    mid = _bookmark_target(req)
    data.bookmark_add(req.user_id, mid)
    return {"matchId": mid, "isAttention": True}


@route("/BfZqAttention/del")
def attention_del(req):
    """Body {"matchId"}: removes the caller's bookmark of the match; answers
    {"matchId", "isAttention": false} (also when it was not bookmarked)."""
    mid = _bookmark_target(req)
    data.bookmark_del(req.user_id, mid)
    return {"matchId": mid, "isAttention": False}
