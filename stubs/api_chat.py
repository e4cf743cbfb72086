# Backend stand-in for local runs and tests, not the real service.
# The AI chat (viewmodel/ChatBoxViewModel.kt and its pieces; the code names no URL for the POSTs, so
# these paths are the stand-in's choice): the streamed answer to a question, the quick questions
# (fixtures and results of a day, week or month), a match card's bookmark, prediction, line-ups and
# history, and the two GETs the view model's pieces name (league table, a match's fixtures/results).
# Every answer is computed from data.json; bookmarks go to data.py's per-user store.
import datetime

import data
from server import fail, route, sse_response

RESULT_KIND = {1: "goal", 2: "red", 3: "yellow", 4: "sub"}
EVENT_TYPE = {"goal": 1, "red": 2, "yellow": 3}
LIVE_OR_COMING = (data.STATE_NOT_STARTED,) + data.LIVE_STATES


def _day(offset):
    return (data.TODAY + datetime.timedelta(days=offset)).isoformat()


def _all_finished():
    """Every finished match of the data set (its "matches" and its "history"), newest first."""
    seen, out = set(), []
    for t in data.teams():
        for h in data.history(t["id"]):
            if h["id"] not in seen:
                seen.add(h["id"])
                out.append(h)
    return sorted(out, key=lambda h: (h["date"], h.get("time", "")), reverse=True)


def _game(req, m):
    """A match as a chat card reads it (MatchSearch/MatchResult.GameModel)."""
    b = data.brief(m)
    return {"matchId": b["matchId"], "leagueName": b["leagueName"], "date": b["date"], "time": b["time"],
            "zdName": b["homeName"], "kdName": b["awayName"],
            "zdImg": req.abs_url(b["homeLogo"]), "kdImg": req.abs_url(b["awayLogo"]),
            "zdScore": b["homeScore"], "kdScore": b["awayScore"],
            "bookmark": req.logged_in and data.is_bookmarked(req.token, b["matchId"])}


def _in_league(m, league_id):
    return not league_id or str(m["leagueId"]) == str(league_id)


def _line(m):
    b = data.brief(m)
    if m["state"] == data.STATE_FINISHED:
        return "%s %d-%d %s (%s, %s)" % (b["homeName"], b["homeScore"], b["awayScore"], b["awayName"], b["leagueName"], b["date"])
    live = " - live now, %d-%d" % (b["homeScore"], b["awayScore"]) if m["state"] in data.LIVE_STATES else ""
    return "%s vs %s (%s, %s %s%s)" % (b["homeName"], b["awayName"], b["leagueName"], b["date"], b["time"], live)


# ---- the streamed answer --------------------------------------------------------------------------

def _team_in(question):
    """The data set's team the question names (its full name or the first word of it)."""
    q = question.lower()
    for t in data.teams():
        name = t["name"].lower()
        if name in q or name.split()[0] in q.split():
            return t
    return None


def _team_answer(team):
    coming = [m for m in data.matches(team_id=team["id"]) if m["state"] in LIVE_OR_COMING]
    last = data.history(team["id"], limit=1)
    parts = ["%s's next match: %s." % (team["name"], _line(coming[0])) if coming
             else "%s has no match coming up." % team["name"]]
    if last:
        parts.append("Last result: %s." % _line(last[0]))
    return " ".join(parts)


def _match_answer(req, m, question):
    """A question on a match, answered from its data by what it asks: who wins (the prediction),
    head-to-head (the history), players or line-ups, the home or away team's matches; else a pointer
    to its teams."""
    q, b = question.lower(), data.brief(m)
    if "win" in q or "predict" in q:
        p = _prediction(b)
        return "%s. %s; %s." % (p["prediction"], p["analysis"]["analysisZd"], p["analysis"]["analysisKd"])
    if "head-to-head" in q or "history" in q:
        t = _history(req, m, None, None)["data"]["teamsData"]
        games = "; ".join("%s %d-%d %s (%s)" % (g["homeName"], g["homeScore"], g["awayScore"], g["awayName"], g["time"])
                          for g in t["list"])
        return "%s: %d matches, %d won, %d drawn, win rate %s. %s" % (
            b["homeName"], t["totalMatches"], t["win"], t["draw"], t["winRate"], games)
    if "player" in q or "line-up" in q or "lineup" in q:
        lu = data.lineup(m["id"])
        if lu is None:
            return "No line-up yet for %s." % _line(m)
        return " ".join("%s (%s): %s." % (b[side + "Name"], lu[side]["formation"], ", ".join(p["name"] for p in lu[side]["starters"]))
                        for side in ("home", "away"))
    for side in ("home", "away"):
        if side + " team" in q:
            return _team_answer(data.team(b[side + "Id"]))
    return "About %s: ask me about %s or %s." % (_line(m), b["homeName"], b["awayName"])


def _answer(req):
    question = str(req.get("content") or "")
    team = _team_in(question)
    if team is not None:
        return _team_answer(team)
    if req.get("matchId"):
        m = data.match(req.get("matchId")) or fail(404, "no such match")
        return _match_answer(req, m, question)
    today = [m for m in data.matches(date=data.today_str()) if _in_league(m, req.get("leagueId"))]
    if not today:
        return "There is no match today. Ask me about a team."
    return "Today's matches: %s. Ask me about a team." % "; ".join(_line(m) for m in today)


@route("/ai/chat")
def chat(req):
    """text/event-stream: the answer word by word, then "[done]", then the stream closes."""
    answer = _answer(req)
    words = answer.split(" ")
    return sse_response([w if i == 0 else " " + w for i, w in enumerate(words)] + ["[done]"], delay=0.01)


# ---- quick questions ------------------------------------------------------------------------------

@route("/ai/match")
def quick_matches(req):
    """Fixtures of today (type 1), the next 7 days (2) or the next 30 days (3) in data.game."""
    days = {"1": 1, "2": 7}.get(str(req.get("type")), 30)
    span = {_day(d) for d in range(days)}
    games = [_game(req, m) for m in data.matches() if m["date"] in span and _in_league(m, req.get("leagueId"))]
    return {"success": True, "data": {"content": "%d matches" % len(games), "game": games}}


@route("/ai/match-result")
def quick_results(req):
    """Finished matches of today (type 1), yesterday (2) or the last 30 days (3) in data.gameArray."""
    span = {"1": {_day(0)}, "2": {_day(-1)}}.get(str(req.get("type")), {_day(-d) for d in range(30)})
    games = [_game(req, m) for m in _all_finished() if m["date"] in span and _in_league(m, req.get("leagueId"))]
    return {"success": True, "data": {"content": "%d results" % len(games), "gameArray": games}}


# ---- a match card's actions -----------------------------------------------------------------------

def _card_match(req):
    m = data.match(req.get("matchId"))
    if m is None:
        m = next((h for h in _all_finished() if str(h["id"]) == str(req.get("matchId"))), None)
    return m or fail(404, "no such match")


@route("/ai/bookmark/add")
def bookmark_add(req):
    if not req.logged_in:
        fail(401, "not logged in")
    m = _card_match(req)
    data.bookmark_add(req.token, m["id"])
    return {"success": True}


@route("/ai/bookmark/del")
def bookmark_del(req):
    if not req.logged_in:
        fail(401, "not logged in")
    m = _card_match(req)
    data.bookmark_del(req.token, m["id"])
    return {"success": True}


def _form(team_id, before):
    """(wins, draws, losses) of a team's last 5 finished matches before a date."""
    w = d = l = 0
    for h in data.history(team_id, limit=5, before=before):
        mine, other = (h["homeScore"], h["awayScore"]) if h["homeId"] == team_id else (h["awayScore"], h["homeScore"])
        w, d, l = w + (mine > other), d + (mine == other), l + (mine < other)
    return w, d, l


def _prediction(b):
    """The verdict from both teams' form (3 points a win, 1 a draw over their last 5)."""
    home, away = _form(b["homeId"], b["date"]), _form(b["awayId"], b["date"])
    ph, pa = home[0] * 3 + home[1], away[0] * 3 + away[1]
    verdict = "%s to win" % b["homeName"] if ph > pa else "%s to win" % b["awayName"] if pa > ph else "A draw"
    analysis = "%s: %d won, %d drawn, %d lost of the last 5"
    return {"prediction": "%s vs %s: %s" % (b["homeName"], b["awayName"], verdict),
            "analysis": {"analysisZd": analysis % ((b["homeName"],) + home), "analysisKd": analysis % ((b["awayName"],) + away)}}


@route("/ai/predict")
def predict(req):
    """The match's prediction (_prediction)."""
    return {"success": True, "data": _prediction(data.brief(_card_match(req)))}


def _side(req, side, b):
    players = []
    for p in side["starters"]:
        evs = [{"type": EVENT_TYPE.get(e["type"], 4), "time": "%d'" % e["minute"]} for e in p["events"]]
        players.append({"number": str(p["number"]), "playerName": p["name"], "positionName": p["position"],
                        "position": p["row"], "events": evs})
    return players


@route("/ai/team")
def team(req):
    """The match's two line-ups (data.teamObject); success false while none is out."""
    m = _card_match(req)
    lu = data.lineup(m["id"])
    if lu is None:
        return {"success": False, "errorMsg": "No line-up yet for this match."}
    b = data.brief(m)
    return {"success": True, "data": {"teamObject": {
        "matchId": b["matchId"], "zdName": b["homeName"], "kdName": b["awayName"],
        "zdImgName": req.abs_url(b["homeLogo"]), "kdImgName": req.abs_url(b["awayLogo"]),
        "homeFormation": lu["home"]["formation"], "awayFormation": lu["away"]["formation"],
        "zdLineUps": _side(req, lu["home"], b), "kdLineUps": _side(req, lu["away"], b)}}}


@route("/ai/history")
def history(req):
    """Head-to-head of the match's teams (gameArray), else the home team's recent matches
    (hisObject), summed up from the home team's side. flagHA "1": the same home team only;
    flagLeague "1": the same league only."""
    return _history(req, _card_match(req), req.get("flagHA"), req.get("flagLeague"))


def _history(req, m, flag_ha, flag_league):
    b = data.brief(m)
    home, away = b["homeId"], b["awayId"]
    rows = data.history(home, away, before=b["date"])
    if str(flag_ha) == "1":
        rows = [h for h in rows if h["homeId"] == home]
    if str(flag_league) == "1":
        rows = [h for h in rows if h["leagueId"] == m["leagueId"]]
    recent = [] if rows else data.history(home, limit=10, before=b["date"])
    shown = rows or recent
    win = sum(1 for h in shown if (h["homeScore"] > h["awayScore"]) == (h["homeId"] == home) and h["homeScore"] != h["awayScore"])
    draw = sum(1 for h in shown if h["homeScore"] == h["awayScore"])
    games = []
    for h in shown:
        hb = data.brief(h)
        games.append({"matchId": hb["matchId"], "time": hb["date"], "leagueName": hb["leagueName"],
                      "homeName": hb["homeName"], "awayName": hb["awayName"],
                      "homeScore": hb["homeScore"], "awayScore": hb["awayScore"]})
    teams_data = {"homeName": b["homeName"], "awayName": b["awayName"] if rows else "",
                  "homeFlag": req.abs_url(b["homeLogo"]), "awayFlag": req.abs_url(b["awayLogo"]) if rows else "",
                  "totalMatches": len(shown), "win": win, "draw": draw,
                  "winRate": "%d%%" % round(100 * win / len(shown)) if shown else "0%", "list": games}
    return {"success": True, "data": {"content": "", "teamsData": teams_data, "list": games,
                                      "gameArray": games if rows else [], "hisObject": games if recent else []}}


# ---- the view model's GETs ------------------------------------------------------------------------

@route("/league/search", methods=("GET",))
def league_table(req):
    """The league's table for a season from its finished matches: [{rank, teamName, played, points}]."""
    lg = data.league(req.get("leagueId")) or fail(404, "no such league")
    season = req.get("season") or lg["currentSeason"]
    table = {t["id"]: {"teamName": t["name"], "played": 0, "points": 0} for t in data.teams(lg["id"])}
    for h in _all_finished():
        if h["leagueId"] != lg["id"] or h["season"] != season:
            continue
        for tid, mine, other in ((h["homeId"], h["homeScore"], h["awayScore"]), (h["awayId"], h["awayScore"], h["homeScore"])):
            table[tid]["played"] += 1
            table[tid]["points"] += 3 if mine > other else 1 if mine == other else 0
    rows = sorted(table.values(), key=lambda r: (-r["points"], r["teamName"]))
    return [dict(r, rank=i + 1) for i, r in enumerate(rows)]


@route("/match/searchMatchWithId", methods=("GET",))
def match_teams(req):
    """The two teams' fixtures (type 1) or results (other types) around a match:
    {content, gameModelArray}."""
    m = _card_match(req)
    ids = [m["homeId"], m["awayId"]]
    if str(req.get("type")) == "1":
        rows = [x for x in data.matches(team_id=ids) if x["state"] in LIVE_OR_COMING]
    else:
        rows = [h for h in _all_finished() if h["homeId"] in ids or h["awayId"] in ids]
    games = [_game(req, x) for x in rows]
    return {"content": "; ".join(_line(x) for x in rows), "gameModelArray": games}
