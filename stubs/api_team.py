# Backend stand-in for local runs and tests, not the real service.
# Team and player pages (viewmodel/TeamDetailsViewModel and PlayerDetailsViewModel, all POST, path
# kept, host replaced): a team's or a player's matches by league (the rows TeamMatchFragment parses
# as response.Bookmark.Result), and the team count/data/detail/last-record/tab and player
# count/data/detail/tab/transfer answers. Body keys: "teamId" or "playerId", as strings.
# Nothing in the app parses the answers other than the match lists yet, so each is a plain JSON
# value computed from data.json.
import data
from server import fail, route


def _team(req):
    tid = req.get("teamId")
    if tid in (None, ""):
        fail(400, "teamId is required")
    return data.team(tid) or fail(404, "no such team")


def _player(req):
    pid = req.get("playerId")
    if pid in (None, ""):
        fail(400, "playerId is required")
    return data.player(pid) or fail(404, "no such player")


def _by_league(req, matches):
    """[{"leagueId", "leagueName", "matchInfo": [...]}], leagues in the order of their first match;
    isAttention is the caller's bookmark (false when logged out)."""
    out = {}
    for m in matches:
        b = data.brief(m)
        league = out.setdefault(b["leagueId"], {"leagueId": str(b["leagueId"]), "leagueName": b["leagueName"],
                                                "matchInfo": []})
        league["matchInfo"].append({
            "matchId": b["matchId"], "homeName": b["homeName"], "awayName": b["awayName"],
            "homeImg": b["homeLogo"], "awayImg": b["awayLogo"], "matchTime": b["date"][5:] + " " + b["time"],
            "homeScore": b["homeScore"], "awayScore": b["awayScore"], "passTime": str(b["passTime"] or ""),
            "state": b["state"], "isLive": b["isLive"], "isAnimation": b["isAnimation"],
            "isAttention": req.logged_in and data.is_bookmarked(req.token, b["matchId"]),
        })
    return list(out.values())


def _goals(player_id):
    return sum(1 for m in data.matches() for e in data.events(m["id"])
               if e["type"] == "goal" and e.get("playerId") == player_id)


def _player_row(p):
    """A player as response.TeamData.Info (no assists or market value in the data set)."""
    return {"playerId": p["id"], "photo": p["photo"], "playerName": p["name"], "playerNumber": p["number"],
            "playerPlace": p["position"], "goals": _goals(p["id"]), "assist": 0, "value": ""}


def _team_info(t):
    lg = data.league(t["leagueId"])
    return {"teamId": t["id"], "teamName": t["name"], "logo": t["logo"], "leagueId": lg["id"],
            "leagueName": lg["name"], "leagueLogo": lg["logo"]}


@route("/v6/bf-zq-match/league-match-list")
def league_match_list(req):
    """{"teamId"}: the team's matches (home or away) grouped by league."""
    return _by_league(req, data.matches(team_id=_team(req)["id"]))


@route("/v6/bf-zq-match/league-player-match")
def league_player_match(req):
    """{"playerId"}: the matches of the player's team, grouped by league as above."""
    return _by_league(req, data.matches(team_id=_player(req)["teamId"]))


@route("/v7/zq/team/count")
def team_count(req):
    """{"teamId"}: the team's finished matches counted (won/drawn/lost, goals) and its coming ones."""
    t = _team(req)
    out = {"teamId": t["id"], "played": 0, "won": 0, "drawn": 0, "lost": 0, "goalsFor": 0, "goalsAgainst": 0,
           "upcoming": len(data.matches(team_id=t["id"], state=data.STATE_NOT_STARTED))}
    for h in data.history(t["id"]):
        own, other = (h["homeScore"], h["awayScore"]) if h["homeId"] == t["id"] else (h["awayScore"], h["homeScore"])
        out["played"] += 1
        out["goalsFor"] += own
        out["goalsAgainst"] += other
        out["won" if own > other else "drawn" if own == other else "lost"] += 1
    return out


@route("/v5/zq/team/selectPlayerData")
def select_player_data(req):
    """{"teamId"} or {"playerId"}: the team's players, or that one player, as TeamData.Info rows."""
    if req.get("playerId") not in (None, ""):
        return [_player_row(_player(req))]
    return [_player_row(p) for p in data.players(_team(req)["id"])]


@route("/v5/zq/team/selectTeamInfo")
def select_team_info(req):
    """{"teamId"}: the team with its league and its number of players."""
    t = _team(req)
    return dict(_team_info(t), playerCount=len(data.players(t["id"])))


@route("/v5/zq/league/search-jifen-sort")
def search_jifen_sort(req):
    """{"teamId"}: the team's last record, its finished matches newest first with W/D/L."""
    t = _team(req)
    out = []
    for h in data.history(t["id"]):
        b = data.brief(h)
        own, other = (h["homeScore"], h["awayScore"]) if h["homeId"] == t["id"] else (h["awayScore"], h["homeScore"])
        out.append({"matchId": b["matchId"], "date": b["date"], "leagueName": b["leagueName"],
                    "homeName": b["homeName"], "awayName": b["awayName"], "homeScore": b["homeScore"],
                    "awayScore": b["awayScore"], "result": "W" if own > other else "D" if own == other else "L"})
    return out


@route("/v7/zq/team/detail")
def team_detail(req):
    """{"teamId"}: the team's header, with its league's current season and seasons."""
    t = _team(req)
    lg = data.league(t["leagueId"])
    return dict(_team_info(t), season=lg["currentSeason"], seasons=lg["seasons"])


@route("/v7/zq/player/count")
def player_count(req):
    """{"playerId"}: the player's line-up appearances (starting or coming on), goals and cards."""
    p = _player(req)
    out = {"playerId": p["id"], "appearances": 0, "goals": 0, "yellowCards": 0, "redCards": 0}
    for m in data.matches(team_id=p["teamId"]):
        lu = data.lineup(m["id"])
        evs = data.events(m["id"])
        side = "home" if m["homeId"] == p["teamId"] else "away"
        if (lu and any(s["id"] == p["id"] for s in lu[side]["starters"])) or \
                any(e["type"] == "sub" and e.get("playerId") == p["id"] for e in evs):
            out["appearances"] += 1
        for e in evs:
            if e.get("playerId") == p["id"]:
                key = {"goal": "goals", "yellow": "yellowCards", "red": "redCards"}.get(e["type"])
                if key:
                    out[key] += 1
    return out


@route("/v5/zq/team/selectTeamPlayer")
def select_team_player(req):
    """{"playerId"}: the player with the team it plays for."""
    p = _player(req)
    t = data.team(p["teamId"])
    return {"playerId": p["id"], "playerName": p["name"], "number": p["number"], "position": p["position"],
            "photo": p["photo"], "teamId": t["id"], "teamName": t["name"], "teamLogo": t["logo"]}


@route("/v7/zq/player/detail")
def player_detail(req):
    """{"playerId"}: the player's header: name, number, position, team and league."""
    p = _player(req)
    return dict(_team_info(data.team(p["teamId"])), playerId=p["id"], playerName=p["name"],
                number=p["number"], position=p["position"], photo=p["photo"])


@route("/v5/zq/team/selectZqTransfer")
def select_zq_transfer(req):
    """{"playerId"}: the player's transfers, newest first, with the teams' names."""
    p = _player(req)
    return [{"date": t["date"], "fromTeamId": t["fromTeamId"], "fromTeamName": data.team(t["fromTeamId"])["name"],
             "toTeamId": t["toTeamId"], "toTeamName": data.team(t["toTeamId"])["name"], "fee": t["fee"]}
            for t in data.transfers(p["id"])]
