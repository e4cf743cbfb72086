# Backend stand-in for local runs and tests, not the real service.
# Loads stubs/data.json, turns its day offsets into real dates (relative to the day the server
# starts), checks that the data hangs together, and offers the query helpers every api_*.py module
# computes its answers from. Ids may be passed as int or numeric string. The helpers return copies,
# so a handler may change what it gets without touching the data set.
import copy
import datetime
import json
import os
import threading

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")

STATE_NOT_STARTED = 0
STATE_FIRST_HALF = 1
STATE_HALF_TIME = 2
STATE_SECOND_HALF = 3
STATE_FINISHED = -1
STATE_POSTPONED = -14
LIVE_STATES = (1, 2, 3, 4, 5)  # in progress, as the app counts them

TODAY = None  # datetime.date the data was resolved against
_db = {}
_index = {}


def _id(value):
    """1001, "1001" and " 1001 " all become 1001; other values pass through (None stays None)."""
    if isinstance(value, bool):
        return value
    if isinstance(value, int):
        return value
    if isinstance(value, str) and value.strip().lstrip("-").isdigit():
        return int(value.strip())
    return value


def date_of(day):
    """Day offset -> "yyyy-MM-dd"."""
    return (TODAY + datetime.timedelta(days=day)).isoformat()


def today_str():
    return TODAY.isoformat()


def _resolve(db):
    for m in db["matches"]:
        m["date"] = date_of(m["day"])
        m["startTime"] = "%s %s:00" % (m["date"], m["time"])
        start = datetime.datetime.strptime(m["startTime"], "%Y-%m-%d %H:%M:%S")
        m["timestamp"] = int(start.timestamp() * 1000)
    for h in db["history"]:
        h["date"] = date_of(h["day"])
        h["state"] = STATE_FINISHED
    for c in db["campaigns"]:
        c["startDate"] = date_of(c["startDay"])
        c["endDate"] = date_of(c["endDay"])


def _check(db):
    """Fails loudly on an edit of data.json that breaks a reference or a score."""
    problems = []
    leagues = {l["id"] for l in db["leagues"]}
    countries = {c["id"] for c in db["countries"]}
    teams = {t["id"] for t in db["teams"]}
    players = {p["id"]: p for p in db["players"]}
    for l in db["leagues"]:
        if l["countryId"] not in countries:
            problems.append("league %s: unknown country" % l["id"])
    for t in db["teams"]:
        if t["leagueId"] not in leagues:
            problems.append("team %s: unknown league" % t["id"])
    for p in db["players"]:
        if p["teamId"] not in teams:
            problems.append("player %s: unknown team" % p["id"])
    for kind in ("matches", "history"):
        ids = [m["id"] for m in db[kind]]
        if len(ids) != len(set(ids)):
            problems.append("%s: repeated id" % kind)
        for m in db[kind]:
            if m["leagueId"] not in leagues or m["homeId"] not in teams or m["awayId"] not in teams:
                problems.append("%s %s: unknown league or team" % (kind, m["id"]))
    for m in db["matches"]:
        goals = {"home": 0, "away": 0}
        for e in m.get("events", []):
            if e["type"] not in ("goal", "yellow", "red", "sub") or e["side"] not in goals:
                problems.append("match %s: bad event %r" % (m["id"], e))
                continue
            for key in ("playerId", "outId"):
                if key in e and e[key] not in players:
                    problems.append("match %s: unknown player %s" % (m["id"], e[key]))
            if e["type"] == "goal":
                goals[e["side"]] += 1
        if m.get("events") and (goals["home"], goals["away"]) != (m["homeScore"], m["awayScore"]):
            problems.append("match %s: goal events do not add up to the score" % m["id"])
        for side, team_key in (("home", "homeId"), ("away", "awayId")):
            lu = (m.get("lineup") or {}).get(side)
            if lu is None:
                continue
            if len(lu["starters"]) != 11 or sum(int(x) for x in lu["formation"].split("-")) != 10:
                problems.append("match %s %s: line-up needs 11 starters and a formation of 10" % (m["id"], side))
            for pid in lu["starters"] + lu["bench"]:
                if pid not in players or players[pid]["teamId"] != m[team_key]:
                    problems.append("match %s %s: player %s not in the team" % (m["id"], side, pid))
    if problems:
        raise ValueError("data.json: " + "; ".join(problems))


def load(path=DATA_FILE, today=None):
    """(Re)loads the data set; today defaults to the current local date. Clears no bookmarks."""
    global TODAY, _db, _index
    with open(path, encoding="utf-8") as f:
        db = json.load(f)
    TODAY = today or datetime.date.today()
    _resolve(db)
    _check(db)
    _db = db
    _index = {name: {x["id"]: x for x in db[name]}
              for name in ("leagues", "countries", "teams", "players", "matches", "users")}


# ---- plain lookups -------------------------------------------------------------------------------

def _get(name, id_):
    found = _index[name].get(_id(id_))
    return copy.deepcopy(found) if found is not None else None


def app_info():
    return copy.deepcopy(_db["app"])


def login_gifts():
    return copy.deepcopy(_db["loginGifts"])


def campaigns():
    """All campaigns, each with startDate/endDate resolved."""
    return copy.deepcopy(_db["campaigns"])


def leagues(hot=None, country_id=None):
    out = [l for l in _db["leagues"]
           if (hot is None or l["hot"] == hot) and (country_id is None or l["countryId"] == _id(country_id))]
    return copy.deepcopy(out)


def league(league_id):
    return _get("leagues", league_id)


def countries():
    """Each country with "leagueIds" (its leagues, from the leagues' countryId)."""
    out = copy.deepcopy(_db["countries"])
    for c in out:
        c["leagueIds"] = [l["id"] for l in _db["leagues"] if l["countryId"] == c["id"]]
    return out


def country(country_id):
    return next((c for c in countries() if c["id"] == _id(country_id)), None)


def teams(league_id=None):
    """Teams of a league: its own teams plus any team that plays a match in it (cups)."""
    if league_id is None:
        return copy.deepcopy(_db["teams"])
    lid = _id(league_id)
    ids = {t["id"] for t in _db["teams"] if t["leagueId"] == lid}
    for m in _db["matches"] + _db["history"]:
        if m["leagueId"] == lid:
            ids.update((m["homeId"], m["awayId"]))
    return [copy.deepcopy(t) for t in _db["teams"] if t["id"] in ids]


def team(team_id):
    return _get("teams", team_id)


def players(team_id=None):
    return copy.deepcopy([p for p in _db["players"] if team_id is None or p["teamId"] == _id(team_id)])


def player(player_id):
    return _get("players", player_id)


def transfers(player_id):
    """A player's transfers, newest first: {"playerId", "day", "date", "fromTeamId", "toTeamId", "fee"}."""
    out = [dict(t, date=date_of(t["day"])) for t in _db.get("transfers", []) if t["playerId"] == _id(player_id)]
    return sorted(out, key=lambda t: t["day"], reverse=True)


def users():
    return copy.deepcopy(_db["users"])


def user(user_id):
    return _get("users", user_id)


def find_users(text):
    """Users whose name or nickname contains text (case-insensitive); empty text finds nobody."""
    text = (text or "").strip().lower()
    if not text:
        return []
    return [u for u in users() if text in u["name"].lower() or text in u["nickname"].lower()]


# ---- matches -------------------------------------------------------------------------------------

def _as_set(value):
    """None -> None; 3, "3", [1, 2], "1,2" -> a set of ids."""
    if value is None:
        return None
    if isinstance(value, str):
        value = [v for v in value.split(",") if v.strip()]
    elif not isinstance(value, (list, tuple, set, frozenset)):
        value = [value]
    return {_id(v) for v in value}


def matches(date=None, state=None, league_id=None, team_id=None, season=None, round=None, live=None):
    """Matches of the data set, ordered by start time. Every given filter must hold:
    date "yyyy-MM-dd"; state, league_id, team_id one value, a list or a comma string;
    season, round strings; live True/False (state in LIVE_STATES or not)."""
    states, lids, tids = _as_set(state), _as_set(league_id), _as_set(team_id)
    out = []
    for m in _db["matches"]:
        if date is not None and m["date"] != date:
            continue
        if states is not None and m["state"] not in states:
            continue
        if lids is not None and m["leagueId"] not in lids:
            continue
        if tids is not None and m["homeId"] not in tids and m["awayId"] not in tids:
            continue
        if season is not None and m["season"] != season:
            continue
        if round is not None and str(m["round"]) != str(round):
            continue
        if live is not None and (m["state"] in LIVE_STATES) != live:
            continue
        out.append(m)
    return copy.deepcopy(sorted(out, key=lambda m: (m["timestamp"], m["id"])))


def match(match_id):
    return _get("matches", match_id)


def match_dates():
    return sorted({m["date"] for m in _db["matches"]})


def brief(m):
    """A flat view of a match (from matches()/match()/history()) with names and logos joined in."""
    lg, home, away = _index["leagues"][m["leagueId"]], _index["teams"][m["homeId"]], _index["teams"][m["awayId"]]
    return {
        "matchId": m["id"], "leagueId": m["leagueId"], "leagueName": lg["name"], "leagueShortName": lg["shortName"],
        "leagueLogo": lg["logo"], "season": m["season"], "round": m.get("round", ""),
        "date": m["date"], "time": m.get("time", ""), "startTime": m.get("startTime", m["date"] + " 00:00:00"),
        "state": m["state"], "passTime": m.get("passTime", ""),
        "homeId": home["id"], "homeName": home["name"], "homeLogo": home["logo"],
        "awayId": away["id"], "awayName": away["name"], "awayLogo": away["logo"],
        "homeScore": m["homeScore"], "awayScore": m["awayScore"],
        "homePenalty": m.get("homePenalty"), "awayPenalty": m.get("awayPenalty"),
        "isLive": m.get("isLive", False), "isAnimation": m.get("isAnimation", False), "liveUrl": m.get("liveUrl", ""),
    }


def _event_view(e):
    out = dict(e)
    if "playerId" in e:
        out["player"] = _index["players"][e["playerId"]]["name"]
    if "outId" in e:
        out["out"] = _index["players"][e["outId"]]["name"]
    return out


def events(match_id):
    """Events in minute order; "player" (and for a sub "out") always holds the name."""
    m = _index["matches"].get(_id(match_id))
    return [] if m is None else [_event_view(e) for e in sorted(m.get("events", []), key=lambda e: e["minute"])]


def stats(match_id):
    m = _index["matches"].get(_id(match_id))
    return [] if m is None else copy.deepcopy(m.get("stats", []))


def text_live(match_id):
    """Live text rows, newest first."""
    m = _index["matches"].get(_id(match_id))
    return [] if m is None else copy.deepcopy(sorted(m.get("textLive", []), key=lambda r: -r["minute"]))


def lineup(match_id):
    """None when the match has no line-up. Otherwise {"home": side, "away": side}, side =
    {"teamId", "formation", "starters": [player + "slot" (0 = keeper, then the formation's rows
    from the back), "row" (0 = keeper, 1.. = formation rows), "events"], "bench": [player + "events"]}."""
    m = _index["matches"].get(_id(match_id))
    if m is None or not m.get("lineup"):
        return None
    evs = [_event_view(e) for e in sorted(m.get("events", []), key=lambda e: e["minute"])]

    def with_events(pid, side):
        p = copy.deepcopy(_index["players"][pid])
        p["events"] = [{"minute": e["minute"], "type": e["type"] if e.get("playerId") == pid else "subOut"}
                       for e in evs if e["side"] == side and pid in (e.get("playerId"), e.get("outId"))]
        return p

    out = {}
    for side in ("home", "away"):
        lu = m["lineup"][side]
        rows = [0] + [r + 1 for r, n in enumerate(int(x) for x in lu["formation"].split("-")) for _ in range(n)]
        starters = []
        for slot, pid in enumerate(lu["starters"]):
            p = with_events(pid, side)
            p["slot"], p["row"] = slot, rows[slot]
            starters.append(p)
        out[side] = {"teamId": m[side + "Id"], "formation": lu["formation"], "starters": starters,
                     "bench": [with_events(pid, side) for pid in lu["bench"]]}
    return out


def room(match_id):
    """The match's chat room {"id", "name", "members", "matchId"} or None."""
    m = _index["matches"].get(_id(match_id))
    return None if m is None else dict(m["room"], matchId=m["id"])


def room_by_id(room_id):
    return next((dict(m["room"], matchId=m["id"]) for m in _db["matches"] if m["room"]["id"] == room_id), None)


def history(team_id, other_team_id=None, limit=None, before=None):
    """Finished matches of a team (or between two teams when other_team_id is given), newest first:
    the "history" rows plus the finished matches of "matches". before: only dates < "yyyy-MM-dd"."""
    a, b = _id(team_id), _id(other_team_id)
    rows = [h for h in _db["history"] + _db["matches"] if h["state"] == STATE_FINISHED]
    out = []
    for h in rows:
        sides = (h["homeId"], h["awayId"])
        if a not in sides or (b is not None and b not in sides):
            continue
        if before is not None and h["date"] >= before:
            continue
        out.append(h)
    out.sort(key=lambda h: (h["date"], h.get("time", "")), reverse=True)
    return copy.deepcopy(out[:limit] if limit else out)


# ---- bookmarks (per user, in memory, kept until deleted) ----------------------------------------

_bookmarks = {}  # token -> {matchId: "yyyy-MM-dd HH:mm:ss" added}
_bookmark_lock = threading.Lock()


def bookmark_add(token, match_id):
    """True if added, False if it was already there. The caller checks that the token is set."""
    mid = _id(match_id)
    with _bookmark_lock:
        marks = _bookmarks.setdefault(token, {})
        if mid in marks:
            return False
        marks[mid] = datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S")
        return True


def bookmark_del(token, match_id):
    """True if removed, False if it was not there."""
    with _bookmark_lock:
        return _bookmarks.get(token, {}).pop(_id(match_id), None) is not None


def bookmarks(token):
    """Bookmarked match ids of a user, oldest first."""
    with _bookmark_lock:
        return list(_bookmarks.get(token, {}))


def is_bookmarked(token, match_id):
    with _bookmark_lock:
        return _id(match_id) in _bookmarks.get(token, {})


load()
