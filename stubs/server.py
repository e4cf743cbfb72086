#!/usr/bin/env python3
# Backend stand-in for local runs and tests, not the real service.
# Core of the stand-in: a route registry, the request object, answer helpers, and the start-up that
# imports every stubs/api_*.py module (each registers its endpoints with @route) and then serves on
# 127.0.0.1. Start: python3 stubs/server.py [--port N] [--verbose]   (port 0, the default = any free
# port). The first and only stdout line is "STUB PORT <n>". Python 3 standard library only.
#
# Adding endpoints (in your own stubs/api_<area>.py):
#     from server import route, json_response, text_response, sse_response, fail
#     import data
#
#     @route("/v6/some/path")                       # POST by default; methods=("GET",) etc.
#     def some_path(req):
#         m = data.match(req.get("matchId")) or fail(404, "no such match")
#         return data.brief(m)                      # dict/list/str/number/bool -> JSON, status 200
#
#     @route("/live/{matchId}.m3u8", methods=("GET",))   # {name} matches one path segment
#     def playlist(req): ... req.params["matchId"] ...
import sys

sys.dont_write_bytecode = True  # keep stubs/ free of __pycache__

if __name__ == "__main__":
    # api_*.py modules do "from server import ...": let that reach this very module (and its
    # registry) instead of loading a second copy under the name "server".
    sys.modules["server"] = sys.modules["__main__"]

import argparse
import glob
import importlib
import json
import os
import re
import time
import traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

STUB_DIR = os.path.dirname(os.path.abspath(__file__))
if STUB_DIR not in sys.path:
    sys.path.insert(0, STUB_DIR)

import data  # noqa: E402  (loads data.json and resolves its dates)
import ws  # noqa: E402  (the group chat's web socket)

VERBOSE = False
_exact = {}     # path -> {METHOD: handler}
_patterns = []  # (compiled regex, path, {METHOD: handler})


# ---- registry -------------------------------------------------------------------------------------

def route(path, methods=("POST",)):
    """Registers the decorated function handler(req) for path and methods. A path may hold
    {name} placeholders (one segment each, found in req.params). Registering the same path and
    method twice is an error at start-up."""
    methods = tuple(m.upper() for m in ([methods] if isinstance(methods, str) else methods))

    def register(handler):
        if "{" in path:
            for regex, p, table in _patterns:
                if p == path:
                    break
            else:
                parts = re.split(r"\{(\w+)\}", path)
                pattern = "".join(re.escape(s) if i % 2 == 0 else "(?P<%s>[^/]+?)" % s for i, s in enumerate(parts))
                table = {}
                _patterns.append((re.compile(pattern), path, table))
        else:
            table = _exact.setdefault(path, {})
        for m in methods:
            if m in table:
                raise RuntimeError("route %s %s registered twice (%s and %s)"
                                   % (m, path, table[m].__module__, handler.__module__))
            table[m] = handler
        return handler
    return register


def routes():
    """[(path, method, "module.function")] of every registered route, for a look at what exists."""
    tables = list(_exact.items()) + [(p, t) for _, p, t in _patterns]
    return sorted((p, m, "%s.%s" % (h.__module__, h.__name__)) for p, t in tables for m, h in t.items())


def _find(path):
    """-> (table of METHOD -> handler, params) or (None, {})."""
    if path in _exact:
        return _exact[path], {}
    for regex, _, table in _patterns:
        found = regex.fullmatch(path)
        if found:
            return table, found.groupdict()
    return None, {}


# ---- request and answers --------------------------------------------------------------------------

class HttpError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def fail(status, message):
    """Ends the handler with a non-2xx JSON answer {"error": message, "status": status}."""
    raise HttpError(status, message)


class Response:
    def __init__(self, body=b"", status=200, content_type="application/json; charset=utf-8", headers=None, stream=None):
        self.body = body.encode("utf-8") if isinstance(body, str) else body
        self.status, self.content_type, self.headers, self.stream = status, content_type, dict(headers or {}), stream


def json_response(obj, status=200, headers=None):
    return Response(json.dumps(obj, ensure_ascii=False), status, headers=headers)


def text_response(text, status=200, content_type="text/plain; charset=utf-8", headers=None):
    return Response(text, status, content_type, headers)


def sse_response(chunks, delay=0.0):
    """A text/event-stream answer: each item of chunks (str, or dict/list sent as JSON) goes out as
    one event "data: <item>\\n\\n" (a multi-line str gives one data: line per line), flushed, with
    delay seconds between events; then the connection closes. chunks may be a generator."""
    return Response(status=200, content_type="text/event-stream; charset=utf-8",
                    headers={"Cache-Control": "no-cache"}, stream=(chunks, delay))


class Request:
    """method, path, query (dict str -> str, first value of each key), params (from {name} in the
    route), headers, raw (bytes), body (parsed JSON; an empty or multipart body is {}), token (the
    "token" header, "" when absent), user_id (token or None when logged out), base_url
    ("http://127.0.0.1:<port>")."""

    def __init__(self, method, path, query, headers, raw, port):
        self.method, self.path, self.query, self.headers, self.raw = method, path, query, headers, raw
        self.params = {}
        self.token = (headers.get("token") or "").strip()
        self.user_id = self.token or None
        self.base_url = "http://127.0.0.1:%d" % port
        multipart = (headers.get("Content-Type") or "").startswith("multipart/")  # a form: only in raw
        text = "" if multipart else raw.decode("utf-8", "replace").strip()
        try:
            self.body = json.loads(text) if text else {}
        except ValueError:
            raise HttpError(400, "body is not JSON")
        if self.body is None or self.body == "":
            self.body = {}

    @property
    def logged_in(self):
        return self.user_id is not None

    def get(self, key, default=None):
        """A value from the JSON body, else the query string, else default. Values come as sent
        (a Map<String,String> body gives strings)."""
        if isinstance(self.body, dict) and key in self.body:
            return self.body[key]
        return self.query.get(key, default)

    def abs_url(self, path):
        """"/live/5001.m3u8" -> "http://127.0.0.1:<port>/live/5001.m3u8" (full URLs pass through)."""
        return path if not path or "://" in path else self.base_url + path


# ---- HTTP -----------------------------------------------------------------------------------------

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.0"  # one answer per connection, then close
    server_version = "StubServer/1"

    def log_message(self, fmt, *args):
        if VERBOSE:
            sys.stderr.write("stub: %s\n" % (fmt % args))

    def do_GET(self):
        if (self.headers.get("Upgrade") or "").lower() == "websocket":
            return ws.serve(self)
        self._serve("GET")

    def do_POST(self):
        self._serve("POST")

    def do_PUT(self):
        self._serve("PUT")

    def do_DELETE(self):
        self._serve("DELETE")

    def _serve(self, method):
        url = urlsplit(self.path)
        try:
            length = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(length) if length > 0 else b""
            table, params = _find(url.path)
            if table is None:
                fail(404, "no route for " + url.path)
            if method not in table:
                fail(405, "%s not allowed for %s" % (method, url.path))
            query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
            req = Request(method, url.path, query, self.headers, raw, self.server.server_address[1])
            req.params = params
            result = table[method](req)
            if result is None:
                raise RuntimeError("handler for %s returned nothing" % url.path)
            response = result if isinstance(result, Response) else json_response(result)
        except HttpError as e:
            response = json_response({"error": e.message, "status": e.status}, e.status)
        except Exception as e:  # a fault in a handler
            if VERBOSE:
                traceback.print_exc()
            response = json_response({"error": "handler failed", "detail": "%s: %s" % (type(e).__name__, e),
                                      "status": 500}, 500)
        self._send(response)

    def _send(self, response):
        try:
            self.send_response(response.status)
            self.send_header("Content-Type", response.content_type)
            for k, v in response.headers.items():
                self.send_header(k, v)
            if response.stream is None:
                self.send_header("Content-Length", str(len(response.body)))
                self.end_headers()
                self.wfile.write(response.body)
                return
            self.end_headers()
            chunks, delay = response.stream
            for i, chunk in enumerate(chunks):
                if i and delay:
                    time.sleep(delay)
                if not isinstance(chunk, str):
                    chunk = json.dumps(chunk, ensure_ascii=False)
                event = "".join("data: %s\n" % line for line in chunk.split("\n")) + "\n"
                self.wfile.write(event.encode("utf-8"))
                self.wfile.flush()
        except (BrokenPipeError, ConnectionResetError):
            pass  # the client went away
        except Exception:  # a fault while streaming: the stream just ends
            if VERBOSE:
                traceback.print_exc()


# ---- built-in: HLS playlist for live matches (data's "liveUrl" "/live/<matchId>.m3u8") -------------

@route("/live/{matchId}.m3u8", methods=("GET",))
def live_playlist(req):
    m = data.match(req.params["matchId"])
    if m is None or not m.get("isLive") or m["state"] not in data.LIVE_STATES:
        fail(404, "no live stream for match " + req.params["matchId"])
    first = int(m["passTime"] or 0) * 10  # one 6 s segment each, counted from kick-off
    lines = ["#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:6", "#EXT-X-MEDIA-SEQUENCE:%d" % first]
    for seq in range(first, first + 3):
        lines += ["#EXTINF:6.0,", "/live/%d/%d.ts" % (m["id"], seq)]
    return text_response("\n".join(lines) + "\n", content_type="application/vnd.apple.mpegurl")


# ---- start-up -------------------------------------------------------------------------------------

def load_modules():
    """Imports every stubs/api_*.py (sorted by name); a module that fails to import stops the start."""
    for path in sorted(glob.glob(os.path.join(STUB_DIR, "api_*.py"))):
        importlib.import_module(os.path.splitext(os.path.basename(path))[0])


def main(argv=None):
    global VERBOSE
    parser = argparse.ArgumentParser(description="Backend stand-in for local runs and tests.")
    parser.add_argument("--port", type=int, default=0, help="port on 127.0.0.1 (0 = any free port)")
    parser.add_argument("--verbose", action="store_true", help="log requests and handler faults to stderr")
    args = parser.parse_args(argv)
    VERBOSE = args.verbose
    load_modules()
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    httpd.daemon_threads = True
    sys.stdout.write("STUB PORT %d\n" % httpd.server_address[1])
    sys.stdout.flush()
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        httpd.server_close()


if __name__ == "__main__":
    main()
