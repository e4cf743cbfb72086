# Backend stand-in for local runs and tests, not the real service.
# The line-up tab of the match screen (TeamLineUpFragment): both sides' starters with shirt number,
# name, position row and events, their formations, and both benches, computed from data.json for the
# posted matchId. A match without line-up answers "lineUp": null; an unknown match answers 404.
from server import fail, route
import data

EVENT_TYPES = {"goal": 1, "red": 2, "yellow": 3}  # the app's event icons; anything else is a change


def _events(p):
    return [{"type": EVENT_TYPES.get(e["type"], 4), "time": "%d'" % e["minute"]} for e in p["events"]]


def _starters(side):
    """LineUp.ZdLineUps / KdLineUps in slot order: keeper (position 0) first, then each formation
    row from the back (position = row), each row left to right."""
    return [{"number": str(p["number"]), "playerName": p["name"], "positionName": p["position"],
             "position": p["row"], "events": _events(p)} for p in side["starters"]]


def _bench(side):
    return [{"number": str(p["number"]), "playerName": p["name"]} for p in side["bench"]]


@route("/bfZqMatch/lineupByMatchId")
def lineup_by_match_id(req):
    """{"lineUp": LineUp.LineUpData or null, "zdBackUps": [..], "kdBackUps": [..]} (TeamBackup)."""
    m = data.match(req.get("matchId")) or fail(404, "no such match: %s" % req.get("matchId"))
    lu = data.lineup(m["id"])
    if lu is None:
        return {"lineUp": None, "zdBackUps": [], "kdBackUps": []}
    b = data.brief(m)
    return {
        "lineUp": {
            "matchId": b["matchId"], "zdName": b["homeName"], "kdName": b["awayName"],
            "zdImgName": req.abs_url(b["homeLogo"]), "kdImgName": req.abs_url(b["awayLogo"]),
            "homeFormation": lu["home"]["formation"], "awayFormation": lu["away"]["formation"],
            "zdLineUps": _starters(lu["home"]), "kdLineUps": _starters(lu["away"]),
        },
        "zdBackUps": _bench(lu["home"]),
        "kdBackUps": _bench(lu["away"]),
    }
