# Stand-in for the campus server the app calls (https://portal.campus.example/app/...),
# used by the tests and the start command. Every reply is computed from the request and the data file.
# Usage: python3 stubs/campus_server.py [data.json]   (default: campus.json beside this script)
import json, os, ssl, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, "campus.json")))
LISTS = ("password", "log", "results", "finance", "notifications")
attendance, lock = [], threading.Lock()


def student(sid):
    return next((s for s in DATA["students"] if s["icPassportId"] == sid), None)


def profile(s):
    return {k: v for k, v in s.items() if k not in LISTS}


def pick(rows, keys):
    return [{k: r[k] for k in keys} for r in rows]


def reply(key, rows):
    if not rows:
        return {"errorCode": "201", "message": "No Records Found"}
    return {"errorCode": "200", "message": "Success", key: rows}


def semesters(s):
    return [{"semester": x} for x in dict.fromkeys(r["semester"] for r in s["results"])]


def per_student(key, rows):  # unknown student -> "No Records Found"
    return lambda q, s: reply(key, rows(s, q) if s else [])


FIN = ("credit", "balance", "date", "typeStr")
NOTE = ("subject", "message", "dateTime")
ENDPOINTS = {
    "studentdailylog.php": per_student("studentLog", lambda s, q: [
        {"DateTime": e["DateTime"], "student_id": s["icPassportId"], "entryType": e["entryType"],
         "entryText": e["entryText"]} for e in s["log"]]),
    "semlist.php": per_student("semesters", lambda s, q: semesters(s)),
    "semesterresults.php": per_student("results", lambda s, q: pick(
        [r for r in s["results"] if r["semester"] == q.get("semester")], ("subject", "grade"))),
    "studentfinance.php": per_student("financeDetails", lambda s, q: pick(s["finance"][-1:], FIN)),
    "studentfinancemonthly.php": per_student("financeDetails", lambda s, q: pick(s["finance"], FIN)),
    "adminnotifications.php": per_student("notifications", lambda s, q: pick(
        DATA["notifications"] + s["notifications"], NOTE)),
    "holiday.php": lambda q, s: reply("holidays", pick(DATA["holidays"], ("holiday", "fromDate", "toDate"))),
    "holiday_pdf.php": lambda q, s: reply("holiday_pdf_list", DATA["holiday_pdfs"]),
    "announcement_pdf.php": lambda q, s: reply("announcement_pdf_list", DATA["announcement_pdfs"]),
    "contact.php": lambda q, s: reply("contactDetails", pick(
        [c for c in DATA["contacts"] if c["type"] == q.get("type")], ("name", "designation", "phone", "email"))),
}


def login(q, s):
    if s and q.get("password") == s["password"]:
        return view(q, s)
    return {"errorCode": "201", "message": "Invalid IC/Passport number or password"}


def view(q, s):
    if not s:
        return {"errorCode": "201", "message": "Student not found"}
    return {"errorCode": "200", "message": "Login Successful", "profileDetails": [profile(s)]}


def attend(q, _):
    s = student(q.get("matrixNo"))
    session = next((x for x in DATA["sessions"] if x["QRCode"] == q.get("QRCode")), None)
    if not s or not session:
        return {"response": {"status": "201", "message": "Student not found" if not s else "Invalid QR code"}}
    with lock:
        rec = {"StudAttendDetID": str(len(attendance) + 1), "AttendDate": time.strftime("%Y-%m-%d"),
               "AttendTime": time.strftime("%H:%M:%S"), "Duration": session["Duration"],
               "FacultySubDetID": session["FacultySubDetID"], "IsActive": "1", "matrixNo": s["icPassportId"],
               "QRCode": session["QRCode"], "SessionTypeID": session["SessionTypeID"]}
        attendance.append(rec)
    return {"response": {"status": "200", "message": "Attendance recorded"}, "studattendencedetails": rec}


ENDPOINTS.update({"studentlogin.php": login, "viewprofile.php": view, "studentattendance.php": attend})


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        name = url.path[len("/app/"):] if url.path.startswith("/app/") else None
        if name == "terms.php":
            return self.send(200, "text/html", b"<html><body><h1>Terms &amp; Conditions</h1>"
                             b"<p>Use of this service is subject to campus rules.</p></body></html>")
        if name not in ENDPOINTS:
            return self.send(404, "application/json", b'{"errorCode":"404","message":"Not Found"}')
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        body = ENDPOINTS[name](q, student(q.get("icPassportId") or q.get("studentId")))
        self.send(200, "application/json", json.dumps(body).encode())

    def send(self, code, ctype, body):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


server = ThreadingHTTPServer(("127.0.0.1", 443), Handler)
ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
ctx.load_cert_chain(os.path.join(HERE, "server.pem"))
server.socket = ctx.wrap_socket(server.socket, server_side=True, do_handshake_on_connect=False)
print("READY", flush=True)
server.serve_forever()
