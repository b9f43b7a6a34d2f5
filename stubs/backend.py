# Stand-in for the backend and the ad server: an in-memory HTTP server on 127.0.0.1:8080 for ApiService.
# HTTPS comes through CONNECT, with a self-signed key in target/stub.p12.
import json
import os
import ssl
import subprocess
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

PAGE = 10
# videoid, title, categoryid, subcategoryid
VIDEOS = [(str(i), t, c, s) for i, (t, c, s) in enumerate([
    ("Sadri Dance Song", 1, 11), ("Karam Geet", 1, 12), ("Nagpuri Love Song", 2, 21),
    ("Jhumar Dance", 2, 22), ("Sarhul Festival Song", 1, 11), ("Sadri Bhajan", 2, 21)], 1)]
CATEGORIES = [{"categoryid": 1, "name": "Sadri"}, {"categoryid": 2, "name": "Nagpuri"}]
users, comments, favourites, watched, reports, reviews, adfree, ads_seen = {}, [], set(), [], [], [], set(), []


def video(v):
    return {"videoid": v[0], "title": v[1], "categoryid": v[2]}


def page(vs, q):
    offset = int(q.get("offset", 0))
    return [video(v) for v in vs[offset:offset + PAGE]]


def favourite(q):
    u, vid = q.get("userid"), q.get("videoid")
    cat = next((v[2] for v in VIDEOS if v[0] == vid), int(q.get("categoryid", 0)))
    return {"isFavourite": (u, vid) in favourites,
            "suggestedVideos": [video(v) for v in VIDEOS if v[2] == cat and v[0] != vid]}


def set_favourite(q):
    favourites.symmetric_difference_update({(q.get("userid"), q.get("videoid"))})
    return favourite(q)


def history(q):
    ids = [vid for u, vid in reversed(watched) if u == q.get("userid")]
    return page([v for i in dict.fromkeys(ids) for v in VIDEOS if v[0] == i], q)


def notification(q):
    seen = {vid for u, vid in watched if u == q.get("userid")}
    return next((video(v) for v in VIDEOS[::-1] if v[0] not in seen), None)


def stored(store, *keys):
    return lambda q: store.append(tuple(q.get(k) for k in keys)) or "success"


ROUTES = {
    "getUserId": lambda q: users.setdefault(q.get("deviceid"), str(len(users) + 1)),
    "addComment": lambda q: comments.append({k: q.get(k) for k in ("userid", "videoid", "comment")}) or "success",
    "getComments": lambda q: [c for c in comments if c["videoid"] == q.get("videoid")],
    "updateVideoError": stored(reports, "userid", "videoid", "reason"),
    "saveReview": stored(reviews, "userid", "review"),
    "setFavouriteVideo2": set_favourite,
    "getSuggestedVideos2": favourite,
    "getFavouriteVideos2": lambda q: [video(v) for v in VIDEOS if (q.get("userid"), v[0]) in favourites],
    "getSearchVideos": lambda q: page([v for v in VIDEOS if q.get("keyword", "").lower() in v[1].lower()], q),
    "getHDVideos": lambda q: page(VIDEOS, q),
    "getNotificationVideo": notification,
    "getTrendingVideos": lambda q: page(sorted(VIDEOS, key=lambda v: -sum(w[1] == v[0] for w in watched)), q),
    "getLatestVideos": lambda q: page(VIDEOS[::-1], q),
    "getSettings": lambda q: {"youtubeApi": "stub-youtube-key", "adsVisibility": q.get("userid") not in adfree,
                              "videoShare": 10, "videoFbShare": 1},
    "getCategories": lambda q: CATEGORIES,
    "getHistoryVideos2": history,
    "getHomeVideos": lambda q: page(VIDEOS[::-1], q),
    "getHomeVideosByCategoryId": lambda q: page([v for v in VIDEOS[::-1] if str(v[2]) == q.get("categoryid")], q),
    "getHomeVideosBySubCategoryId": lambda q: page([v for v in VIDEOS[::-1] if str(v[3]) == q.get("subcategoryid")], q),
    "insertUserVideo": stored(watched, "userid", "videoid"),
    "updateOnServerThatUserMadeAdFree": lambda q: adfree.add(q.get("userid")) or "success",
    "getAdsForVideoApp": lambda q: {"adid": str(sum(a[0] == q.get("uid") for a in ads_seen) % 3 + 1)},
    "updateAdsSeen": stored(ads_seen, "uid", "adid"),
    "updateBackAdsSeen": stored(ads_seen, "uid", "adid"),
}


class Handler(BaseHTTPRequestHandler):
    def do_CONNECT(self):
        self.send_response(200)
        self.end_headers()
        self.request = TLS.wrap_socket(self.request, server_side=True)
        self.setup()
        self.close_connection = False

    def do_GET(self):
        url = urlsplit(self.path)
        route = ROUTES.get(url.path.rsplit("/", 1)[-1].removesuffix(".php"))
        if route is None:
            return self.send_error(404)
        answer = route({k: v[0] for k, v in parse_qs(url.query).items()})
        body = (answer if isinstance(answer, str) else json.dumps(answer)).encode()
        self.send_response(200)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


os.makedirs("target", exist_ok=True)
if not os.path.exists("target/stub.pem"):
    subprocess.run("keytool -genkeypair -keyalg RSA -dname CN=api-host.example -ext san=dns:api-host.example "
                   "-keystore target/stub.p12 -storepass changeit".split(), check=True)
    subprocess.run("openssl pkcs12 -in target/stub.p12 -passin pass:changeit -nodes -out target/stub.pem".split(), check=True)
TLS = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
TLS.load_cert_chain("target/stub.pem")
ThreadingHTTPServer(("127.0.0.1", 8080), Handler).serve_forever()
