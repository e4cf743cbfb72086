# Backend stand-in for local runs and tests, not the real service.
# The avatar upload of viewmodel/ChangeAvatarViewModel.kt: a multipart POST whose part
# "photoFile" is the chosen avatar as PNG. The stand-in keeps the file in memory under a new id and
# answers, as a JSON string, the address it serves it back from (GET /avatar/<id>.png), which the
# app stores as its avatar and shows.
import email
import email.policy
import threading

from server import Response, fail, route

_avatars = {}  # id -> PNG bytes, kept while the stand-in runs
_avatar_lock = threading.Lock()


@route("/v6/zq/user/upload-avatar")
def upload_avatar(req):
    """multipart/form-data with a file part "photoFile" -> "http://127.0.0.1:<port>/avatar/<id>.png";
    400 without that part."""
    head = "Content-Type: %s\r\n\r\n" % req.headers.get("Content-Type", "")
    form = email.message_from_bytes(head.encode("utf-8") + req.raw, policy=email.policy.HTTP)
    photo = next((part.get_payload(decode=True) for part in (form.iter_parts() if form.is_multipart() else [])
                  if part.get_param("name", header="content-disposition") == "photoFile"), None)
    if not photo:
        fail(400, "photoFile is missing")
    with _avatar_lock:
        avatar_id = len(_avatars) + 1
        _avatars[avatar_id] = photo
    return req.abs_url("/avatar/%d.png" % avatar_id)


@route("/avatar/{avatarId}.png", methods=("GET",))
def avatar(req):
    with _avatar_lock:
        photo = _avatars.get(int(req.params["avatarId"])) if req.params["avatarId"].isdigit() else None
    if photo is None:
        fail(404, "no such avatar")
    return Response(photo, content_type="image/png")
