# Stand-in for the app's own server (the paths of bean/UrlFianl) and for its billing:
# a small local server on 127.0.0.1 for runs and tests. Nothing in it ever marks an order
# paid; only an edit of the state file (by a test) does.
#
#   python3 stubs/server/app_server.py --port N --state FILE
#
# --port 0 picks a free port. It prints one line "listening on PORT" when ready.
# data.json (beside this file) holds the fixed data: wares, lock points, tap points,
# tili scenes, share text, version. The state FILE (JSON) holds what changes:
#   users    {userid: {"created": ..., "wx": {"openid", "nickname", "headurl"} or null}}
#   orders   {orderid: {"userid", "waresid", "created", "paid": false}}
#            an order with "paid": true makes its user VIP for the ware's days
#   taps     {tapid: count}
#   ads      {scene: count} (ads reported by the app)
#   feedback [{"userid", "content", "contact", "time"}]
# It is read at each request and written after each change.
#
# Every answer is JSON with int "status" (0 = ok) and "msg", except the pages of PAGES,
# which the app opens in a WebView with GET and which are answered as HTML, and the images of
# IMAGES (the avatar), answered to GET as PNG.

import argparse
import hashlib
import json
import os
import re
import sys
import threading
import time
import uuid
from datetime import date, datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")

lock = threading.Lock()
state_file = None


def load_data():
    with open(DATA_FILE, encoding="utf-8") as f:
        return json.load(f)


def load_state():
    state = {}
    if os.path.exists(state_file):
        with open(state_file, encoding="utf-8") as f:
            text = f.read()
        if text.strip():
            state = json.loads(text)
    for key in ("users", "orders", "taps", "ads"):
        state.setdefault(key, {})
    state.setdefault("feedback", [])
    state.setdefault("next_userid", 100001)
    return state


def save_state(state):
    tmp = state_file + ".tmp"
    with open(tmp, "w", encoding="utf-8") as f:
        json.dump(state, f, ensure_ascii=False, indent=1)
    os.replace(tmp, state_file)


def enc(text):
    return quote(text or "", safe="")


def now():
    return datetime.now().strftime("%Y-%m-%d %H:%M:%S")


def ok(**fields):
    answer = {"status": 0, "msg": "ok"}
    answer.update(fields)
    return answer


def fail(msg, status=1):
    return {"status": status, "msg": msg}


def new_user(state):
    userid = str(state["next_userid"])
    state["next_userid"] += 1
    state["users"][userid] = {"created": now(), "wx": None}
    return userid


def vip_expire(state, data, userid):
    """The latest expiry date given by this user's paid orders, or None."""
    days = {w["waresid"]: int(w["days"]) for w in data["vip_wares"]}
    expire = None
    for order in state["orders"].values():
        if order.get("userid") != userid or order.get("paid") is not True:
            continue
        start = datetime.strptime(order.get("paytime") or order["created"], "%Y-%m-%d %H:%M:%S").date()
        end = start + timedelta(days=days.get(order.get("waresid"), 0))
        if expire is None or end > expire:
            expire = end
    return expire


def user_fields(user):
    wx = user.get("wx")
    if not wx:
        return {"nickname": "", "headurl": "", "bindwx": ""}
    return {"nickname": enc(wx["nickname"]), "headurl": enc(wx["headurl"]), "bindwx": enc("1")}


# ---- handlers: (params, state, data) -> (answer, changed) ----

def app_config(p, state, data):
    return ok(share_url=data["share_url"], share_text=enc(data["share_text"]),
              show_pay_confirm=data["show_pay_confirm"], kp_cd_sec=data["kp_cd_sec"],
              show_smrz_dlg="0", force_active="0", oaid_cert="",
              locked_points=data["locked_points"], tj_points=data["tj_points"],
              **data["ad_config"]), False


def scene_config(p, state, data):
    return ok(items=data["tili_scenes"]), False


def auto_login(p, state, data):
    userid = p.get("userid", "")
    if userid in state["users"]:
        return ok(userid=userid), False
    return ok(userid=new_user(state)), True


def user_reg(p, state, data):
    return ok(userid=new_user(state)), True


def login_wechat(p, state, data):
    code = p.get("code", "")
    if not code:
        return fail("缺少code"), False
    openid = "o" + hashlib.md5(code.encode("utf-8")).hexdigest()[:20]
    for userid, user in state["users"].items():
        if user.get("wx") and user["wx"]["openid"] == openid:
            return ok(userid=userid, **user_fields(user)), False
    userid = p.get("userid", "")
    if userid not in state["users"] or state["users"][userid].get("wx"):
        userid = new_user(state)
    state["users"][userid]["wx"] = {"openid": openid,
                                    "nickname": data["wx_nickname"] + openid[-4:],
                                    "headurl": data["wx_headurl"]}
    return ok(userid=userid, **user_fields(state["users"][userid])), True


def user_info(p, state, data, user):
    if p.get("action") != "getUserInfo":
        return fail("未知操作"), False
    return ok(userid=p["userid"], **user_fields(user)), False


def vip(p, state, data):
    action = p.get("action")
    if action == "getVipWares":
        items = [{"waresid": w["waresid"], "waresname": enc(w["waresname"]), "tag": enc(w["tag"]),
                  "nprice": enc(w["nprice"]), "oprice": enc(w["oprice"]),
                  "canbuy": w["canbuy"], "buymsg": enc(w["buymsg"])} for w in data["vip_wares"]]
        return ok(items=items), False
    if action == "getUserVipInfo":
        if p.get("userid", "") not in state["users"]:
            return fail("用户不存在"), False
        expire = vip_expire(state, data, p["userid"])
        if expire is not None and expire >= date.today():
            return ok(isvip="1", expire_date=expire.isoformat()), False
        return ok(isvip="0", expire_date=""), False
    return fail("未知操作"), False


def create_order(p, state, data, user):
    ware = next((w for w in data["vip_wares"] if w["waresid"] == p.get("waresid")), None)
    if ware is None:
        return fail("商品不存在"), False
    if ware["canbuy"] != "1":
        return fail(ware["buymsg"] or "该商品暂不可购买"), False
    orderid = datetime.now().strftime("%Y%m%d%H%M%S") + uuid.uuid4().hex[:6]
    state["orders"][orderid] = {"userid": p["userid"], "waresid": ware["waresid"],
                                "created": now(), "paid": False}
    pay = data["wxpay"]
    fields = {"appid": pay["appid"], "partnerid": pay["partnerid"], "prepayid": "wx" + uuid.uuid4().hex,
              "package": "Sign=WXPay", "noncestr": uuid.uuid4().hex, "timestamp": str(int(time.time()))}
    text = "&".join("%s=%s" % (k, fields[k]) for k in sorted(fields)) + "&key=" + pay["key"]
    sign = hashlib.md5(text.encode("utf-8")).hexdigest().upper()
    order_data = {"appid": fields["appid"], "partnerid": fields["partnerid"],
                  "prepayid": enc(fields["prepayid"]), "packagevalue": enc(fields["package"]),
                  "noncestr": fields["noncestr"], "timestamp": fields["timestamp"],
                  "sign": enc(sign), "orderid": orderid}
    return ok(orderData=order_data), True


def query_order(p, state, data, user):
    order = state["orders"].get(p.get("orderid", ""))
    if order is None or order.get("userid") != p["userid"]:
        return fail("订单不存在"), False
    paid = order.get("paid") is True
    return ok(orderid=p["orderid"], paystatus="1" if paid else "0"), False


def account(p, state, data, user):
    if p.get("action") != "WriteOff":
        return fail("未知操作"), False
    del state["users"][p["userid"]]
    return ok(), True


def version_check(p, state, data):
    v = data["version"]
    return ok(versionname=v["versionname"], forceupdate="0", note=v["note"],
              url=v["url"], dloadtype=v["dloadtype"]), False


def tongji(p, state, data):
    action = p.get("action")
    if action == "addTapTj":
        tapid = p.get("tapid", "")
        if not tapid:
            return fail("缺少tapid"), False
        state["taps"][tapid] = state["taps"].get(tapid, 0) + 1
        return ok(), True
    if action == "addAdAction":
        scene = p.get("scene", "")
        state["ads"][scene] = state["ads"].get(scene, 0) + 1
        return ok(), True
    return fail("未知操作"), False


def feedback(p, state, data):
    content = p.get("content", "").strip()
    if not content:
        return fail("请输入反馈内容"), False
    state["feedback"].append({"userid": p.get("userid", ""), "content": content,
                              "contact": p.get("contact", ""), "time": now()})
    return ok(), True


# path -> (handler, needs a known user)
ROUTES = {
    "/webservice/config/appConfig.ashx": (app_config, False),
    "/webservice/config/sceneConfig.ashx": (scene_config, False),
    "/webservice/base/AutoLogin.ashx": (auto_login, False),
    "/webservice/base/UserReg.ashx": (user_reg, False),
    "/webservice/base/LoginWeChat.ashx": (login_wechat, False),
    "/webservice/account/UserInfo.ashx": (user_info, True),
    "/webservice/account/account.ashx": (account, True),
    "/miniapp/com/vip/vip.ashx": (vip, False),
    "/miniapp/com/vip/pay/wx/createOrder.ashx": (create_order, True),
    "/miniapp/com/vip/pay/wx/queryOrder.ashx": (query_order, True),
    "/webservice/base/VersionCheck.ashx": (version_check, False),
    "/webservice/game/tongji.ashx": (tongji, False),
    "/miniapp/com/feedback.ashx": (feedback, False),
}

VIP_AGREEMENT = """<!DOCTYPE html>
<html>
<head>
<meta charset="utf-8">
<meta name="viewport" content="width=device-width, initial-scale=1">
<title>会员服务协议</title>
</head>
<body>
<h3>会员服务协议</h3>
<p>欢迎开通会员。开通前请仔细阅读本协议，点击开通即表示您已阅读并同意本协议。</p>
<p>一、会员权益：会员有效期内可使用全部练习、口诀、游戏与打印功能，不受解锁与次数限制。</p>
<p>二、开通与费用：会员通过微信支付开通，价格与有效期以开通页面显示为准；有效期自支付成功时起算。</p>
<p>三、续费与退款：会员不自动续费；虚拟商品一经开通，除法律另有规定外不予退款。</p>
<p>四、账号：会员权益绑定当前登录的微信账号，注销账号后会员权益随之失效。</p>
<p>五、其他：如有疑问，请通过应用内的客服或意见反馈与我们联系。</p>
</body>
</html>
"""

# path -> HTML page answered to GET
PAGES = {
    "/miniapp/com/page/vip_fwxy.aspx": VIP_AGREEMENT,
}

# path -> image file beside this script answered to GET (the WeChat users' avatar of data.json)
IMAGES = {
    "/static/head/default.png": "head.png",
}


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        path = re.sub("/+", "/", self.path.split("?", 1)[0])
        page = PAGES.get(path)
        if path in IMAGES:
            with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), IMAGES[path]), "rb") as f:
                body, kind = f.read(), "image/png"
        elif page is not None:
            body, kind = page.encode("utf-8"), "text/html; charset=utf-8"
        else:
            self.answer(404, fail("not found: " + path, 404))
            return
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        path = re.sub("/+", "/", self.path.split("?", 1)[0])
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length).decode("utf-8")
        params = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        route = ROUTES.get(path)
        if route is None:
            self.answer(404, fail("not found: " + path, 404))
            return
        handler, needs_user = route
        with lock:
            state = load_state()
            if needs_user:
                user = state["users"].get(params.get("userid", ""))
                if user is None:
                    answer, changed = fail("用户不存在"), False
                else:
                    answer, changed = handler(params, state, load_data(), user)
            else:
                answer, changed = handler(params, state, load_data())
            if changed:
                save_state(state)
        self.answer(200, answer)

    def answer(self, code, obj):
        body = json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    global state_file
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--state", required=True)
    args = parser.parse_args()
    state_file = os.path.abspath(args.state)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
