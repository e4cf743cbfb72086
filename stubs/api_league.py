# Backend stand-in for local runs and tests, not the real service.
# The Data tab and the league page (LeagueScoreActivity): hot leagues, countries and their leagues,
# a league's overview of a season (info, best line-up, recommended matches), its fixtures of a season
# (schedule-match-filter), a cup's knockout rounds, and where a match's video plays. All POST JSON,
# all computed from data.json. The hot-league, country-league(-detail), getLeagueById,
# best-team-lineup, recommended-match and live-video-stream paths are named by this stand-in (the
# app's code names none for them); schedule-match-filter and knockoutMatch are the app's own.
import data
from server import fail, route


def _league(req):
    lg = data.league(req.get("leagueId"))
    if lg is None:
        fail(404, "no such league")
    return lg


def _season(req, lg):
    season = str(req.get("season") or lg["currentSeason"])
    if season not in lg["seasons"]:
        fail(404, "league %s has no season %s" % (lg["id"], season))
    return season


def _season_matches(lg, season):
    """The league's matches of the season: the match list plus the finished rows of the history,
    as data.brief() views, by start time."""
    rows = data.matches(league_id=lg["id"], season=season)
    seen = {m["id"] for m in rows}
    for team in data.teams(lg["id"]):
        for h in data.history(team["id"]):
            if h["leagueId"] == lg["id"] and h["season"] == season and h["id"] not in seen:
                seen.add(h["id"])
                rows.append(h)
    out = [dict(data.brief(m), events=m.get("events", []), lineup=m.get("lineup")) for m in rows]
    return sorted(out, key=lambda b: (b["startTime"], b["matchId"]))


def _current_round(lg, season):
    """The round the season is at: the league's current one for its current season, else its last."""
    if season == lg["currentSeason"]:
        return str(lg["currentRound"])
    return lg["knockoutRounds"][-1] if lg["type"] == 2 else str(lg["totalRounds"])


def _attention(req, match_id):
    return req.logged_in and data.is_bookmarked(req.user_id, match_id)


# ---- Data tab --------------------------------------------------------------------------------------

def _league_row(req, lg):
    """A league as a Data tab row opens it: id, type, name, seasons and logo."""
    return {"leagueId": lg["id"], "type": str(lg["type"]), "gbShort": lg["name"],
            "currMatchSeason": lg["currentSeason"], "seasonList": [{"season": s} for s in lg["seasons"]],
            "logo": req.abs_url(lg["logo"])}


@route("/v6/zq/league/hot-league")
def hot_league(req):
    """[HotLeague.Result]: the hot leagues with their country and seasons."""
    return [dict(_league_row(req, lg), country=data.country(lg["countryId"])["name"])
            for lg in data.leagues(hot=True)]


@route("/v6/zq/league/country-league")
def country_league(req):
    """[Country.Result]: the countries that have leagues."""
    return [{"countryId": c["id"], "country": c["name"], "countryLogo": req.abs_url(c["logo"])}
            for c in data.countries() if c["leagueIds"]]


@route("/v6/zq/league/country-league-detail")
def country_league_detail(req):
    """Body {"countryId"}: [CountryDetail.LeagueList] of that country."""
    c = data.country(req.get("countryId"))
    if c is None:
        fail(404, "no such country")
    return [_league_row(req, lg) for lg in data.leagues(country_id=c["id"])]


# ---- league overview -------------------------------------------------------------------------------

@route("/v6/zq/league/getLeagueById")
def get_league_by_id(req):
    """Body {"leagueId", "season"}: ScoreLeague.Result of that season, from its matches."""
    lg = _league(req)
    season = _season(req, lg)
    rows = _season_matches(lg, season)
    finished = [b for b in rows if b["state"] == data.STATE_FINISHED]
    curr = _current_round(lg, season)
    if lg["type"] == 2:
        rounds = lg["knockoutRounds"]
        sum_round, done = str(len(rounds)), rounds.index(curr) / len(rounds)
    else:
        sum_round, done = str(lg["totalRounds"]), int(curr) / lg["totalRounds"]
    if season != lg["currentSeason"]:
        done = 1.0
    goals = {}
    for b in rows:
        for e in b["events"]:
            if e["type"] == "goal" and "playerId" in e:
                goals[e["playerId"]] = goals.get(e["playerId"], 0) + 1
    top = max(goals, key=lambda pid: (goals[pid], -pid)) if goals else None
    percent = None
    if finished:
        home = sum(1 for b in finished if b["homeScore"] > b["awayScore"])
        away = sum(1 for b in finished if b["homeScore"] < b["awayScore"])
        percent = {"homePercent": "%.1f" % (100.0 * home / len(finished)),
                   "awayPercent": "%.1f" % (100.0 * away / len(finished))}
    total_goals = sum(b["homeScore"] + b["awayScore"] for b in finished)
    return {
        "bestLineupEnabled": lg["type"] == 1,
        "recommendedEnabled": bool(data.matches(league_id=lg["id"])),
        "leagueIntro": {
            "seasonCompletionPercentVo": {"currMatchSeason": season, "completionPercent": "%.3f" % done,
                                          "currRound": curr},
            "teamsCount": len(data.teams(lg["id"])),
            "sumRound": sum_round,
            "maxPlayer": data.player(top)["name"] if top else "",
            "avgGoals": "%.2f" % (total_goals / len(finished)) if finished else "0.00",
            "matchPercent": percent,
        },
    }


LINEUP_ROWS = (("GK", 1), ("DF", 3), ("MF", 5), ("FW", 2))


@route("/v6/zq/league/best-team-lineup")
def best_team_lineup(req):
    """Body {"leagueId", "season"[, "roundNum"]}: BestTeamLineUp.Result of that round (default: the
    season's current one). Rating = 6 + 0.5 a start + 1 a goal - 0.5 a yellow - 1.5 a red in the
    round's matches; the best of the league's players by position fill rows of 1, 3, 5 and 2 (null
    where a position has too few players). No player in the league: "players" is empty. A cup
    (type 2, whose rounds are names) has no "roundsInfo"."""
    lg = _league(req)
    season = _season(req, lg)
    rnd = str(req.get("roundNum") or _current_round(lg, season))
    rating = {}
    for b in _season_matches(lg, season):
        if str(b["round"]) != rnd:
            continue
        for side in ("home", "away"):
            for pid in ((b["lineup"] or {}).get(side) or {}).get("starters", []):
                rating[pid] = rating.get(pid, 6.0) + 0.5
        for e in b["events"]:
            if "playerId" in e:
                change = {"goal": 1.0, "yellow": -0.5, "red": -1.5}.get(e["type"], 0.0)
                rating[e["playerId"]] = rating.get(e["playerId"], 6.0) + change
    players = [p for t in data.teams(lg["id"]) for p in data.players(t["id"])]
    # the app reads currRound as a round number: a cup's rounds have names, so a cup gets none
    info = {"roundsInfo": {"currRound": rnd}} if lg["type"] != 2 else {}
    if not players:
        return dict(info, players=[])
    logos = {t["id"]: req.abs_url(t["logo"]) for t in data.teams(lg["id"])}
    rows = []
    for position, size in LINEUP_ROWS:
        best = sorted((p for p in players if p["position"] == position),
                      key=lambda p: (-rating.get(p["id"], 6.0), p["id"]))[:size]
        row = [{"playerName": p["name"], "photo": req.abs_url(p["photo"]), "teamLogo": logos[p["teamId"]],
                "rating": "%.1f" % rating.get(p["id"], 6.0)} for p in best]
        rows.append(row + [None] * (size - len(row)))
    return dict(info, players=rows)


@route("/v6/zq/league/recommended-match")
def recommended_match(req):
    """Body {"leagueId"}: [ScoreRecommendedMatch.Result] of the league's current matches, best first:
    live ones, then the next to start, then the latest finished (at most 3)."""
    lg = _league(req)
    rows = [data.brief(m) for m in data.matches(league_id=lg["id"])]
    live = [b for b in rows if b["state"] in data.LIVE_STATES]
    upcoming = [b for b in rows if b["state"] == data.STATE_NOT_STARTED]
    finished = sorted((b for b in rows if b["state"] == data.STATE_FINISHED),
                      key=lambda b: b["startTime"], reverse=True)
    return [{
        "matchId": str(b["matchId"]), "flag1": req.abs_url(b["homeLogo"]), "flag2": req.abs_url(b["awayLogo"]),
        "homeName": b["homeName"], "awayName": b["awayName"], "matchDate": b["date"], "matchTime": b["time"],
        "homeScore": str(b["homeScore"]), "awayScore": str(b["awayScore"]), "state": str(b["state"]),
        "passTime": str(b["passTime"] or ""), "isAttention": _attention(req, b["matchId"]),
        "isLive": b["isLive"], "isAnimation": b["isAnimation"],
    } for b in (live + upcoming + finished)[:3]]


@route("/v6/bf-zq-match/live-video-stream")
def live_video_stream(req):
    """Body {"matchId"}: LiveVideo.Result; the stream may be played (isAllow) while the match is live
    and has one."""
    m = data.match(req.get("matchId"))
    if m is None:
        fail(404, "no such match")
    url = req.abs_url(m.get("liveUrl", ""))
    allow = bool(url) and m.get("isLive", False) and m["state"] in data.LIVE_STATES
    return {"isAllow": allow, "h5Url": [url] if allow else [], "infoUrl": url}


# ---- fixtures and knockout rounds ------------------------------------------------------------------

def _match_info(req, b):
    return {"matchId": str(b["matchId"]), "homeName": b["homeName"], "awayName": b["awayName"],
            "homeImg": req.abs_url(b["homeLogo"]), "awayImg": req.abs_url(b["awayLogo"]),
            "homeScore": b["homeScore"], "awayScore": b["awayScore"], "state": b["state"],
            "isLive": b["isLive"], "isAnimation": b["isAnimation"]}


def _round_key(r):
    return (0, int(r), "") if str(r).isdigit() else (1, 0, str(r))


@route("/v6/bf-zq-match/schedule-match-filter")
def schedule_match_filter(req):
    """Body {"leagueId", "season", "type"[, "teamId", "roundNum"]}: ScoreSchedule.Result, the
    season's matches grouped by date (oldest first), with the season's teams and rounds for the
    app's filters. "type" must be the league's type; teamId / roundNum narrow the matches.
    No match left: {} (the app shows its no-match row)."""
    lg = _league(req)
    season = _season(req, lg)
    if str(req.get("type") or lg["type"]) != str(lg["type"]):
        return {}
    rows = _season_matches(lg, season)
    team, rnd = req.get("teamId"), req.get("roundNum")
    shown = [b for b in rows
             if (not team or str(team) in (str(b["homeId"]), str(b["awayId"])))
             and (not rnd or str(b["round"]) == str(rnd))]
    if not shown:
        return {}
    groups = {}
    for b in shown:
        info = dict(_match_info(req, b), roundNum=str(b["round"]), matchTime=b["time"],
                    passTime=str(b["passTime"] or ""), isAttention=_attention(req, b["matchId"]))
        groups.setdefault(b["date"], []).append(info)
    names = sorted({b["homeName"] for b in rows} | {b["awayName"] for b in rows})
    rounds = sorted({str(b["round"]) for b in rows if str(b["round"])}, key=_round_key)
    return {"teamInfos": [{"teamName": n} for n in names], "roundNumbers": rounds,
            "matchGroupInfos": [{"matchTime": d, "matchInfos": groups[d]} for d in sorted(groups)]}


@route("/v6/bf-zq-match/knockoutMatch")
def knockout_match(req):
    """Body {"leagueId", "season"}: [ScoreKnockout.Matches], the cup's rounds that have matches in the
    season, in the cup's round order; a league without knockout rounds gives []."""
    lg = _league(req)
    season = _season(req, lg)
    rows = _season_matches(lg, season)
    out = []
    for rnd in lg.get("knockoutRounds", []):
        infos = []
        for b in rows:
            if str(b["round"]) == rnd:
                infos.append(dict(_match_info(req, b), homePenaltyScore=b["homePenalty"],
                                  awayPenaltyScore=b["awayPenalty"]))
        if infos:
            out.append({"round": rnd, "matchInfos": infos})
    return out
