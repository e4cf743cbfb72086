# Backend stand-in for local runs and tests, not the real service.
# The group chat's web socket (util/WebSocket.kt): GET /ws?roomId=<room id> with an
# Upgrade header (server.py hands such requests to serve()). RFC 6455 by hand (the standard library
# has none): the handshake, text frames, ping/pong and close; no extensions, no fragments.
# Rooms are the matches' rooms of data.json. A client sends JSON frames (WsMessage.Send):
#   {"type": "6", "userId", "content", ...}  chat: goes to every member of the client's room as
#       {"type": 1, "data": {"foId", "foName", "type": 1, "content"}} (foName: the user's nickname
#       when the id or name is a user of the data set, else the id) and stays in the room's history;
#   {"type": "5", ...}  heartbeat: answered to the sender with {"type": 5, "data": {"timeLong": <now ms>}}.
import base64
import hashlib
import json
import struct
import threading
import time
from urllib.parse import parse_qs, urlsplit

import data

GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
OP_TEXT, OP_CLOSE, OP_PING, OP_PONG = 0x1, 0x8, 0x9, 0xA

_lock = threading.Lock()
_rooms = {}     # room id -> set of connected clients
_messages = {}  # room id -> [RoomMsg dict] sent while the stand-in runs, oldest first


def messages(room_id):
    """The chat messages sent to a room since the stand-in started, oldest first."""
    with _lock:
        return list(_messages.get(room_id, []))


def user_of(user_id):
    """The data set's user with that id or name (the sign-in stand-in's user id is the name)."""
    return data.user(user_id) or next((x for x in data.users() if x["name"] == user_id), None)


def sender_name(user_id):
    u = user_of(user_id)
    return u["nickname"] if u else str(user_id)


class Client:
    def __init__(self, handler, room_id):
        self.rfile, self.wfile, self.room_id = handler.rfile, handler.wfile, room_id
        self.write_lock = threading.Lock()

    def send(self, opcode, payload=b""):
        if isinstance(payload, str):
            payload = payload.encode("utf-8")
        n = len(payload)
        head = struct.pack("!BB", 0x80 | opcode, n) if n < 126 else \
            struct.pack("!BBH", 0x80 | opcode, 126, n) if n < 65536 else struct.pack("!BBQ", 0x80 | opcode, 127, n)
        with self.write_lock:
            self.wfile.write(head + payload)
            self.wfile.flush()

    def send_json(self, obj):
        self.send(OP_TEXT, json.dumps(obj, ensure_ascii=False))

    def read_frame(self):
        """-> (opcode, payload bytes); EOFError when the connection ends."""
        head = self._read(2)
        opcode, masked, n = head[0] & 0x0F, head[1] & 0x80, head[1] & 0x7F
        if n == 126:
            n = struct.unpack("!H", self._read(2))[0]
        elif n == 127:
            n = struct.unpack("!Q", self._read(8))[0]
        mask = self._read(4) if masked else b"\0\0\0\0"
        payload = self._read(n)
        return opcode, bytes(b ^ mask[i % 4] for i, b in enumerate(payload))

    def _read(self, n):
        chunk = self.rfile.read(n) if n else b""
        if len(chunk) < n:
            raise EOFError()
        return chunk


def serve(handler):
    """Serves one web socket connection on the request handler's socket until it closes."""
    url = urlsplit(handler.path)
    room_id = parse_qs(url.query).get("roomId", [""])[0]
    key = handler.headers.get("Sec-WebSocket-Key")
    if url.path != "/ws" or not key or data.room_by_id(room_id) is None:
        handler.send_error(404, "no such chat room: %s" % room_id)
        return
    accept = base64.b64encode(hashlib.sha1((key + GUID).encode("ascii")).digest()).decode("ascii")
    handler.wfile.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                         "Sec-WebSocket-Accept: %s\r\n\r\n" % accept).encode("ascii"))
    handler.wfile.flush()
    client = Client(handler, room_id)
    with _lock:
        _rooms.setdefault(room_id, set()).add(client)
    try:
        while True:
            opcode, payload = client.read_frame()
            if opcode == OP_CLOSE:
                client.send(OP_CLOSE, payload[:2])
                break
            if opcode == OP_PING:
                client.send(OP_PONG, payload)
            elif opcode == OP_TEXT:
                _on_text(client, payload.decode("utf-8", "replace"))
    except (EOFError, OSError):
        pass
    finally:
        with _lock:
            _rooms[room_id].discard(client)


def _on_text(client, text):
    try:
        frame = json.loads(text)
    except ValueError:
        return
    kind = str(frame.get("type"))
    if kind == "5":
        client.send_json({"type": 5, "data": {"timeLong": int(time.time() * 1000)}})
    elif kind == "6":
        user_id = frame.get("userId") or ""
        msg = {"foId": user_id, "foName": sender_name(user_id), "type": 1, "content": frame.get("content", "")}
        with _lock:
            _messages.setdefault(client.room_id, []).append(msg)
            members = list(_rooms.get(client.room_id, ()))
        for member in members:
            try:
                member.send_json({"type": 1, "data": msg})
            except OSError:
                pass  # that member went away; its own loop removes it
