# Backend stand-in for local runs and tests, not the real service.
# Live score polling: the live matches' current score, clock and state, from the data set.
from server import route
import data


@route("/v7/bf-zq-match/match-changed-list")
def match_changed_list(req):
    return [
        {"matchId": m["id"], "homeScore": m["homeScore"], "awayScore": m["awayScore"],
         "passTime": str(m.get("passTime") or ""), "state": m["state"]}
        for m in data.matches(live=True)
    ]
