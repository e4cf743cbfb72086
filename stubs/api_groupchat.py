# Backend stand-in for local runs and tests, not the real service.
# The group chat tab (ui/matchdetail/GroupChatFragment): the match's chat room with its
# earlier messages (those of data.json, then those sent through the web socket of stubs/ws.py while
# the stand-in runs), and the look-up of a chat member by name for the add-friend dialog.
from server import fail, route
import data
import ws


@route("/chatRoom/getRoomInfo")
def get_room_info(req):
    """GroupChat.RoomInfo: {"roomInfo": {"id", "name", "members"}, "roomMsg": [GroupChat.RoomMsg]}."""
    room = data.room(req.get("matchId")) or fail(404, "no chat room for match: %s" % req.get("matchId"))
    history = [{"foId": m["userId"], "foName": ws.sender_name(m["userId"]), "type": 1, "content": m["text"]}
               for m in room.get("messages", [])]
    return {"roomInfo": {"id": room["id"], "name": room["name"], "members": room["members"]},
            "roomMsg": history + ws.messages(room["id"])}


@route("/friend/queryByName")
def friend_query_by_name(req):
    """[FriendQueryByName.Result] of the users whose name or nickname is "appId" (any case):
    {"userId", "username", "avatorId" (avatar address), "isFriend" (a friend of the signed-in
    user)}; 404 when there is none."""
    name = str(req.get("appId") or "").strip().lower()
    # the session token is the sign-in stand-in's "token-<name>" (or a user id)
    me = ws.user_of((req.user_id or "").removeprefix("token-")) or {}
    found = [u for u in data.users() if name in (u["name"].lower(), u["nickname"].lower())]
    if not found:
        fail(404, "no such user: %s" % req.get("appId"))
    return [{"userId": u["id"], "username": u["nickname"], "avatorId": req.abs_url(u["avatar"]),
             "isFriend": u["id"] in me.get("friends", [])} for u in found]
