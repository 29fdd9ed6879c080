// Stand-in for the app's backend server: what each endpoint does to and reads from the state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import server.State.Order;
import server.State.User;

/** Endpoint logic. TMS handlers return the content; web handlers return data; both throw Fail. */
public class Handlers {
    /** A refused request: its text becomes remark (TMS) or msgs[0] (web). */
    public static class Fail extends RuntimeException {
        Fail(String message) {
            super(message, null, false, false);
        }
    }

    private static final List<String> DONE = Arrays.asList("803", "815", "820", "830");
    private final State st;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, BiFunction<User, JsonObject, JsonElement>> tms = new HashMap<>();
    private String session; // session id of the TMS call being handled

    Handlers(State st) {
        this.st = st;
        tms.put("firstHand", (u, q) -> firstHand());
        tms.put("appLogOut", (u, q) -> { st.sessions.remove(session); return null; });
        tms.put("my/queryMyStatus", (u, q) -> obj("whId", wh(u, q), "status", st.attendanceToday(u)));
        tms.put("my/queryMyInfo", (u, q) -> stats(u, wh(u, q), LocalDate.now().atStartOfDay(), LocalDate.now().plusDays(1).atStartOfDay()));
        tms.put("my/queryMyHistoryData", (u, q) -> { LocalDateTime[] r = range(q); return stats(u, wh(u, q), r[0], r[1]); });
        tms.put("my/queryCustomerScoreRank", (u, q) -> rankList(wh(u, q), range(q), 1, "customerScore"));
        tms.put("my/queryOnTimeRateRank", (u, q) -> rankList(wh(u, q), range(q), 2, "onTimeScore"));
        tms.put("my/queryAvgDeliveryTimeRank", (u, q) -> rankList(wh(u, q), range(q), 3, "avgDeliveryTimeScore"));
        tms.put("my/queryMyAttendanceInfo", this::attendanceInfo);
        tms.put("my/changeAttendanceStatus", this::changeAttendance);
        tms.put("queryWh", (u, q) -> warehouses(u));
        tms.put("my/changeWh", this::changeWh);
        tms.put("my/changePwd", this::changePwd);
        tms.put("task/tmsAppTask", (u, q) -> obj("allocToMeCount", mine(u, wh(u, q), "805").size(),
                "notices", notices(wh(u, q))));
        tms.put("myWaitDeliveryPackages", (u, q) -> waitPage(u, q, "805", null));
        tms.put("queryWavePackages", (u, q) -> waitPage(u, q, "810", opt(q, "waveId")));
        tms.put("queryDeliveryingWave", this::deliveringWave);
        tms.put("startDelivery", (u, q) -> startOrAdd(u, q, false));
        tms.put("addToDeliveryWave", (u, q) -> startOrAdd(u, q, true));
        tms.put("signedPackage", this::signed);
        tms.put("refusePackage", this::refuse);
        tms.put("detainedPackage", this::detain);
        tms.put("queryPackageDetails", (u, q) -> detail(mineOrder(u, opt(q, "orderId")), null));
        tms.put("queryPackageByMsg", this::byMessage);
        tms.put("readMessage", this::readMessage);
        tms.put("my/queryMyDeliveryPackages", this::donePage);
        tms.put("allocPackageByScan", (u, q) -> alloc(u, q, false));
        tms.put("confirmAllocPackage", (u, q) -> alloc(u, q, true));
        tms.put("getSystemConfig", (u, q) -> st.systemConfigs.deepCopy());
    }

    boolean hasTms(String name) {
        return tms.containsKey(name);
    }

    /** user is null only for firstHand; sessionId is the caller's session. */
    JsonElement tms(String name, User user, String sessionId, JsonObject q) {
        session = sessionId;
        String userId = opt(q, "userId");
        if (user != null && userId != null && !userId.equals(user.id)) throw new Fail("用户信息不符");
        return tms.get(name).apply(user, q);
    }

    /** null when the path is not a web endpoint. */
    JsonElement web(String name, Map<String, String> form, String sessionId, String host) {
        switch (name) {
            case "user/login": return login(form);
            case "user/session":
                if (sessionId != null && !st.sessions.containsKey(sessionId)) throw new Fail("登录已过期，请重新登录");
                return new JsonObject();
            case "sms/send": return sendSms(form.get("mobile"));
            case "user/reg": return register(form);
            case "system/fileUpload": return upload(form, host);
            default: return null;
        }
    }

    // ---- web family ----

    private JsonElement login(Map<String, String> f) {
        User u = st.userByCode(String.valueOf(f.get("userCode")).trim());
        if (u == null || f.get("pwd") == null || !f.get("pwd").equalsIgnoreCase(u.pwd)) throw new Fail("用户名或密码错误");
        String id = hex(16);
        st.sessions.put(id, u.id);
        JsonObject user = obj("id", u.id, "userCode", u.userCode, "userName", u.userName, "mobile", u.userCode,
                "userType", u.userType, "isDriver", u.isDriver, "userStatus", u.userStatus,
                "registSource", u.registSource, "createDate", u.createDate, "guid", Integer.parseInt(u.id));
        return obj("sessionId", id, "whId", u.whId, "user", user, "companyVo", st.company);
    }

    private JsonElement sendSms(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        st.smsCodes.put(mobile, code);
        System.out.println("[SMS gateway] to " + mobile + ": verification code " + code);
        return new JsonObject();
    }

    /** Registration and password reset share the form: a new userCode registers, a known one resets. */
    private JsonElement register(Map<String, String> f) {
        String phone = f.get("userCode"), pwd = f.get("pwd");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        if (pwd == null || pwd.isEmpty()) throw new Fail("密码不能为空");
        if (!pwd.equals(f.get("repeatPwd"))) throw new Fail("两次输入的密码不一致");
        if (f.get("code") == null || !f.get("code").equals(st.smsCodes.get(phone))) throw new Fail("验证码错误");
        st.smsCodes.remove(phone);
        User u = st.userByCode(phone);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(st.users.stream().mapToLong(x -> Long.parseLong(x.id)).max().orElse(1000) + 1);
            u.userCode = phone;
            u.userName = phone;
            u.realName = phone;
            u.registSource = f.getOrDefault("registSource", "30");
            u.createDate = State.now();
            u.whIds.add(st.warehouses.get(0).id);
            u.whId = String.valueOf(st.warehouses.get(0).id);
            st.users.add(u);
        }
        u.pwd = pwd.toLowerCase(Locale.ROOT);
        return new JsonObject();
    }

    /** file is a JSON-array text of base64 images; each is kept under a path also served by GET. */
    private JsonElement upload(Map<String, String> f, String host) {
        String list = f.get("file"), bill = f.getOrDefault("transBillId", "none");
        if (list == null || list.trim().isEmpty()) throw new Fail("请选择图片");
        JsonArray urls = new JsonArray(), paths = new JsonArray();
        for (String item : list.trim().replaceAll("^\\[|\\]$", "").split(",")) {
            String b64 = item.trim().replaceAll("^\"|\"$", "").replaceAll("^data:[^,]*,", "");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(b64);
            } catch (IllegalArgumentException e) {
                throw new Fail("图片格式错误");
            }
            if (bytes.length == 0) throw new Fail("图片格式错误");
            String path = "/upload/" + bill.replaceAll("[^A-Za-z0-9_-]", "_") + "/" + (st.uploads.size() + 1) + ".jpg";
            st.uploads.put(path, bytes);
            paths.add(path);
            urls.add(host + path);
        }
        return obj("imgUrl", urls, "path", paths);
    }

    // ---- TMS: handshake, account ----

    private JsonElement firstHand() {
        String keyText = hex(16);
        st.keys.put(keyText, ++st.lastAppId);
        return obj("appId", st.lastAppId, "privateKey", StandInServer.encryptKey(keyText, st.signKey));
    }

    /** The warehouse asked for (must be one of the user's), else the user's current one. */
    private String wh(User u, JsonObject q) {
        String w = opt(q, "whId");
        if (w == null) return u.whId;
        if (u.whIds.stream().noneMatch(id -> String.valueOf(id).equals(w))) throw new Fail("仓库信息不符");
        return w;
    }

    private JsonElement warehouses(User u) {
        JsonArray a = new JsonArray();
        for (long id : u.whIds) {
            State.Warehouse w = st.warehouse(String.valueOf(id));
            a.add(obj("id", w.id, "whId", w.whId, "whName", w.whName, "isDefault", String.valueOf(id).equals(u.whId)));
        }
        return a;
    }

    private JsonElement changeWh(User u, JsonObject q) {
        wh(u, q);
        String target = opt(q, "targetWhId");
        if (target == null || u.whIds.stream().noneMatch(id -> String.valueOf(id).equals(target))) {
            throw new Fail("无权切换到该仓库");
        }
        u.whId = target;
        return null;
    }

    private JsonElement changePwd(User u, JsonObject q) {
        String oldPwd = opt(q, "oldPwd"), newPwd = opt(q, "newPwd");
        if (oldPwd == null || !StandInServer.md5Hex(oldPwd.getBytes(StandardCharsets.UTF_8)).equalsIgnoreCase(u.pwd)) {
            throw new Fail("原密码错误");
        }
        if (newPwd == null) throw new Fail("新密码不能为空");
        u.pwd = StandInServer.md5Hex(newPwd.getBytes(StandardCharsets.UTF_8));
        State.Warehouse w = st.warehouse(u.whId);
        return obj("jsessionid", session, "userStatus", u.userStatus, "currentWhId", w.id,
                "userInfo", obj("id", u.id, "userPhone", u.userCode, "userPic", u.userPic, "userName", u.userName,
                        "realName", u.realName),
                "whList", obj("id", w.id, "isDefault", true, "WhName", w.whName));
    }

    private JsonElement changeAttendance(User u, JsonObject q) {
        wh(u, q);
        String status = opt(q, "attendanceStatus");
        if (!"ON".equals(status) && !"OFF".equals(status)) throw new Fail("考勤状态无效");
        u.attendanceStatus = status;
        u.attendanceDate = State.today();
        if (status.equals("ON") && !u.attendanceDays.contains(State.today())) u.attendanceDays.add(State.today());
        return null;
    }

    private JsonElement attendanceInfo(User u, JsonObject q) {
        String wh = wh(u, q);
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        LocalDateTime a = State.parse(opt(q, "startTime")), b = State.parse(opt(q, "endTime"));
        LocalDate from = a == null ? month : a.toLocalDate(), to = b == null ? month.plusMonths(1).minusDays(1) : b.toLocalDate();
        JsonArray days = new JsonArray();
        u.attendanceDays.stream().sorted().filter(d -> {
            LocalDate day = LocalDate.parse(d);
            return !day.isBefore(from) && !day.isAfter(to);
        }).forEach(days::add);
        return obj("id", u.id, "whId", wh, "signInDays", days);
    }

    // ---- TMS: figures ----

    private static class Metrics {
        User u;
        long done, onTime, fail, detained, partial, timed;
        double minutes, score, scored;

        double rate() { return done == 0 ? 0 : 100.0 * onTime / done; }
        double avg() { return timed == 0 ? 0 : minutes / timed; }
        double avgScore() { return scored == 0 ? 0 : score / scored; }
    }

    private Metrics metrics(User u, String wh, LocalDateTime from, LocalDateTime to) {
        Metrics m = new Metrics();
        m.u = u;
        for (Order o : st.orders) {
            LocalDateTime f = State.parse(o.finishTime);
            if (!u.id.equals(o.courierId) || !wh.equals(o.whId) || f == null || f.isBefore(from) || !f.isBefore(to)) continue;
            if (o.packageStatus.equals("830")) m.fail++;
            if (o.packageStatus.equals("803")) m.detained++;
            if (!o.packageStatus.equals("820") && !o.packageStatus.equals("815")) continue;
            m.done++;
            if (o.packageStatus.equals("815")) m.partial++;
            LocalDateTime due = State.parse(o.expArriveFinishTime), start = State.parse(o.deliveryStartTime);
            if (due == null || !f.isAfter(due)) m.onTime++;
            if (start != null) {
                m.minutes += Duration.between(start, f).toMinutes();
                m.timed++;
            }
            if (o.deliveryScore != null && !o.deliveryScore.equals("-1")) {
                m.score += Double.parseDouble(o.deliveryScore);
                m.scored++;
            }
        }
        return m;
    }

    /** Couriers of the warehouse ranked by: 0 delivered count, 1 customer score, 2 on-time rate, 3 avg time. */
    private List<Metrics> ranking(String wh, LocalDateTime from, LocalDateTime to, int type) {
        Comparator<Metrics> by = type == 0 ? Comparator.comparingLong((Metrics m) -> -m.done)
                : type == 1 ? Comparator.comparingDouble((Metrics m) -> -m.avgScore())
                : type == 2 ? Comparator.comparingDouble((Metrics m) -> -m.rate())
                : Comparator.comparingDouble(Metrics::avg);
        return st.users.stream()
                .filter(u -> "30".equals(u.userType) && u.whIds.stream().anyMatch(id -> String.valueOf(id).equals(wh)))
                .map(u -> metrics(u, wh, from, to))
                .filter(m -> m.done > 0 && (type != 1 || m.scored > 0) && (type != 3 || m.timed > 0))
                .sorted(by).collect(Collectors.toList());
    }

    private Integer rankOf(User u, List<Metrics> list) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).u == u) return i + 1;
        return null;
    }

    private static String fmt(double v, int decimals) {
        return String.format(Locale.ROOT, "%." + decimals + "f", v);
    }

    /** CourierStats: counts, rates and ranks over [from, to) (today for my/queryMyInfo), plus day/month totals. */
    private JsonElement stats(User u, String wh, LocalDateTime from, LocalDateTime to) {
        Metrics m = metrics(u, wh, from, to);
        LocalDateTime today = LocalDate.now().atStartOfDay(), month = today.withDayOfMonth(1);
        Metrics day = metrics(u, wh, today, today.plusDays(1)), mon = metrics(u, wh, month, month.plusMonths(1));
        JsonObject s = obj("id", u.id, "whId", wh, "whName", st.warehouse(wh).whName,
                "attendanceStatus", st.attendanceToday(u), "realName", u.realName, "userPic", u.userPic,
                "totalPerMonth", mon.done + mon.fail + mon.detained, "successPerMonth", mon.done,
                "outTimePerMonth", mon.done - mon.onTime, "totalPerDay", day.done,
                "deliveryOrderCounts", m.done, "onTimeOrderCounts", m.onTime, "delayOrderCounts", m.done - m.onTime,
                "abnormalOrderCounts", m.detained + m.partial, "failOrderCounts", m.fail,
                "onTimeRate", fmt(m.rate(), 1), "avgDeliveryTime", fmt(m.avg(), 0), "customerScore", fmt(m.avgScore(), 1),
                "deliveryOrderCountRank", rankOf(u, ranking(wh, from, to, 0)),
                "customerScoreRank", rankOf(u, ranking(wh, from, to, 1)),
                "onTimeRateRank", rankOf(u, ranking(wh, from, to, 2)),
                "avgDeliveryTimeRank", rankOf(u, ranking(wh, from, to, 3)));
        return s;
    }

    private JsonElement rankList(String wh, LocalDateTime[] r, int type, String field) {
        JsonArray a = new JsonArray();
        List<Metrics> list = ranking(wh, r[0], r[1], type);
        for (int i = 0; i < list.size(); i++) {
            Metrics m = list.get(i);
            String v = type == 1 ? fmt(m.avgScore(), 1) : type == 2 ? fmt(m.rate(), 1) : fmt(m.avg(), 0);
            a.add(obj("rank", String.valueOf(i + 1), "carrierName", m.u.realName, field, v));
        }
        return a;
    }

    /** timeRange YD (yesterday), CM (this month), LM (last month) → [from, to). */
    private static LocalDateTime[] range(JsonObject q) {
        LocalDateTime today = LocalDate.now().atStartOfDay(), month = today.withDayOfMonth(1);
        String r = String.valueOf(opt(q, "timeRange"));
        switch (r) {
            case "YD": return new LocalDateTime[]{today.minusDays(1), today};
            case "CM": return new LocalDateTime[]{month, month.plusMonths(1)};
            case "LM": return new LocalDateTime[]{month.minusMonths(1), month};
            default: throw new Fail("时间范围无效");
        }
    }

    // ---- TMS: lists ----

    private List<Order> mine(User u, String wh, String status) {
        return st.orders.stream().filter(o -> u.id.equals(o.courierId) && wh.equals(o.whId) && status.equals(o.packageStatus))
                .sorted(Comparator.comparing((Order o) -> String.valueOf(o.expArriveFinishTime)))
                .collect(Collectors.toList());
    }

    private static boolean matches(Order o, String k) {
        if (k == null) return true;
        for (String f : new String[]{o.refOrderCode, o.orderCode, o.mailNo, o.packageCode, o.pickupCode,
                o.receiverName, o.reveiverContact, o.address}) {
            if (f != null && f.contains(k)) return true;
        }
        return false;
    }

    private static <T> List<T> page(List<T> all, int current, int size) {
        int from = (current - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int intOf(JsonObject q, String key, int def) {
        try {
            return Math.max(1, Integer.parseInt(opt(q, key)));
        } catch (RuntimeException e) {
            return def;
        }
    }

    private JsonArray notices(String wh) {
        JsonArray a = new JsonArray();
        st.notices.forEach(n -> {
            if (n.getAsJsonObject().get("targetWarehouseId").getAsString().equals(wh)) a.add(n.deepCopy());
        });
        return a;
    }

    private JsonElement waitPage(User u, JsonObject q, String status, String waveId) {
        String wh = wh(u, q), key = opt(q, "searchKeywords");
        List<Order> all = mine(u, wh, status).stream()
                .filter(o -> matches(o, key) && (waveId == null || String.valueOf(o.waveId).equals(waveId)))
                .collect(Collectors.toList());
        int current = intOf(q, "currentPage", 1), size = intOf(q, "pageSize", 10);
        JsonArray rows = new JsonArray();
        page(all, current, size).forEach(o -> rows.add(row(o)));
        return obj("currentPage", current, "pageSize", size, "totalCount", all.size(),
                "noticeMsg", notices(wh), "waitDeliveryPackages", rows);
    }

    private JsonElement donePage(User u, JsonObject q) {
        String wh = wh(u, q), key = opt(q, "searchKeywords");
        LocalDateTime from = State.parse(opt(q, "fmTime")), to = State.parse(opt(q, "toTime"));
        if (from == null || to == null) throw new Fail("时间无效");
        LocalDateTime end = to.isAfter(from) ? to : from.plusDays(1);
        List<Order> all = st.orders.stream().filter(o -> {
            LocalDateTime f = State.parse(o.finishTime);
            return u.id.equals(o.courierId) && wh.equals(o.whId) && DONE.contains(o.packageStatus) && f != null
                    && !f.isBefore(from) && f.isBefore(end) && matches(o, key);
        }).sorted(Comparator.comparing((Order o) -> o.finishTime).reversed()).collect(Collectors.toList());
        int current = intOf(q, "currentPage", 1), size = intOf(q, "pageSize", 10);
        JsonArray packages = new JsonArray(), waves = new JsonArray();
        Map<String, JsonArray> byWave = new java.util.LinkedHashMap<>();
        for (Order o : page(all, current, size)) {
            JsonObject p = deliveryPackage(o);
            packages.add(p);
            byWave.computeIfAbsent(p.has("deliveryWaveCode") ? p.get("deliveryWaveCode").getAsString() : "",
                    c -> new JsonArray()).add(p);
        }
        byWave.forEach((code, list) -> waves.add(obj("deliveryWaveCode", code, "packages", list)));
        return obj("totalCount", all.size(), "pageSize", size, "currentPage", current,
                "totalPage", (all.size() + size - 1) / size, "totalDocCount", all.size(),
                "deliveryPackages", packages, "deliveryWaves", waves, "totoalPackagesCount", String.valueOf(all.size()));
    }

    // ---- TMS: waves ----

    private State.Wave openWave(User u, String wh) {
        return st.waves.stream().filter(w -> u.id.equals(w.userId) && wh.equals(w.whId)
                        && st.orders.stream().anyMatch(o -> o.waveId == w.id && "810".equals(o.packageStatus)))
                .max(Comparator.comparingLong(w -> w.id)).orElse(null);
    }

    private JsonElement deliveringWave(User u, JsonObject q) {
        State.Wave w = openWave(u, wh(u, q));
        return w == null ? obj("deliveryWaveCode", "", "deliveryWaveId", 0) : obj("deliveryWaveCode", w.code, "deliveryWaveId", w.id);
    }

    /** startDelivery opens a wave; addToDeliveryWave uses waveId. The orders (805, mine) go to 810. */
    private JsonElement startOrAdd(User u, JsonObject q, boolean add) {
        String wh = wh(u, q);
        if (!"ON".equals(st.attendanceToday(u))) throw new Fail("请先开工");
        List<Order> list = new ArrayList<>();
        JsonArray refs = q.has("orders") && q.get("orders").isJsonArray() ? q.getAsJsonArray("orders") : new JsonArray();
        for (JsonElement e : refs) {
            Order o = st.order(parseId(opt(e.getAsJsonObject(), "orderId")));
            if (o == null || !u.id.equals(o.courierId) || !wh.equals(o.whId) || !"805".equals(o.packageStatus)) {
                throw new Fail("订单" + (o == null ? "" : o.refOrderCode) + "不能配送");
            }
            list.add(o);
        }
        if (list.isEmpty()) throw new Fail("请选择订单");
        State.Wave w;
        if (add) {
            w = st.wave(parseId(opt(q, "waveId")));
            if (w == null || !u.id.equals(w.userId) || !wh.equals(w.whId)) throw new Fail("配送波次不存在");
        } else {
            w = new State.Wave();
            w.id = st.waves.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
            w.code = "W" + DateTimeFormatter.ofPattern("yyyyMMdd").format(LocalDate.now()) + "-" + w.id;
            w.userId = u.id;
            w.whId = wh;
            w.createTime = State.now();
            st.waves.add(w);
        }
        for (Order o : list) {
            o.waveId = w.id;
            o.packageStatus = "810";
            if (o.exchangeType >= 2) o.pickupStatus = "800";
            o.deliveryStartTime = o.lastUpdateTime = State.now();
        }
        return obj("isSuccess", true, "waveId", w.id);
    }

    // ---- TMS: delivery results ----

    private Order onDelivery(User u, JsonObject q) {
        Order o = mineOrder(u, opt(q, "orderId"));
        if (!"810".equals(o.packageStatus)) throw new Fail("订单不在配送中");
        return o;
    }

    private void finish(Order o, String status, String pickupStatus, String reason) {
        o.packageStatus = status;
        if (o.exchangeType >= 2) o.pickupStatus = pickupStatus;
        o.errorReason = reason;
        o.finishTime = o.lastUpdateTime = State.now();
    }

    /** → 820, or 815 when a pickup count differs from planQty (then a pickDifferReason is needed). */
    private JsonElement signed(User u, JsonObject q) {
        Order o = onDelivery(u, q);
        Map<Long, Integer> counts = new HashMap<>();
        if (q.has("pickDetails") && q.get("pickDetails").isJsonArray()) {
            for (JsonElement e : q.getAsJsonArray("pickDetails")) {
                long sku = e.getAsJsonObject().get("skuId").getAsLong();
                int n = e.getAsJsonObject().get("count").getAsInt();
                State.Pickup p = o.pickupDetails.stream().filter(x -> x.skuId == sku).findFirst()
                        .orElseThrow(() -> new Fail("取货商品不存在"));
                if (n < 0 || n > p.planQty) throw new Fail(p.skuName + "数量无效");
                counts.put(sku, n);
            }
        }
        boolean differ = o.pickupDetails.stream().anyMatch(p -> counts.getOrDefault(p.skuId, p.planQty) != p.planQty);
        String reason = differ ? reason("pickDifferReason", opt(q, "differReasonCode"), opt(q, "differReason")) : null;
        o.pickupDetails.forEach(p -> p.actQty = counts.getOrDefault(p.skuId, p.planQty));
        finish(o, differ ? "815" : "820", "820", reason);
        return null;
    }

    private JsonElement refuse(User u, JsonObject q) {
        Order o = onDelivery(u, q);
        finish(o, "830", "830", reason("refuseReason", opt(q, "reasonCode"), opt(q, "reason")));
        return null;
    }

    /** → 803 with the new window, which must end within 48 hours of buyTime. */
    private JsonElement detain(User u, JsonObject q) {
        Order o = onDelivery(u, q);
        String reason = reason("detainedReason", opt(q, "reasonCode"), opt(q, "reason"));
        LocalDateTime from = State.parse(opt(q, "newArrivalTimeFrom")), to = State.parse(opt(q, "newArrivalTimeTo"));
        if (from == null || to == null || !to.isAfter(from)) throw new Fail("请填写配送时间");
        LocalDateTime buy = State.parse(o.buyTime);
        if (buy != null && (to.isAfter(buy.plusHours(48)) || LocalDateTime.now().isAfter(buy.plusHours(48)))) {
            throw new Fail("该订单配送已超过48小时，不能进行滞留操作!");
        }
        finish(o, "803", "900", reason);
        o.expArriveTime = State.DT.format(from);
        o.expArriveFinishTime = State.DT.format(to);
        return null;
    }

    /** The text of a reason code of a SystemConfig list; code "-1" needs its own text. */
    private String reason(String configName, String code, String text) {
        if (code == null) throw new Fail("请选择原因");
        if (code.equals("-1")) {
            if (text == null) throw new Fail("请填写原因");
            return text;
        }
        for (JsonElement c : st.systemConfigs) {
            if (!c.getAsJsonObject().get("configName").getAsString().equals(configName)) continue;
            for (JsonElement r : c.getAsJsonObject().getAsJsonArray("configDatas")) {
                if (r.getAsJsonObject().get("code").getAsString().equals(code)) {
                    return r.getAsJsonObject().get("description").getAsString();
                }
            }
        }
        throw new Fail("原因无效");
    }

    // ---- TMS: details, messages, allocation ----

    /** An order of this courier, by orderId (or by mailNo / order codes). */
    private Order mineOrder(User u, String idOrCode) {
        Order o = idOrCode == null ? null : st.orders.stream().filter(x -> String.valueOf(x.orderId).equals(idOrCode)
                || idOrCode.equals(x.mailNo) || idOrCode.equals(x.orderCode) || idOrCode.equals(x.refOrderCode))
                .findFirst().orElse(null);
        if (o == null || !u.id.equals(o.courierId)) throw new Fail("订单不存在");
        return o;
    }

    private JsonElement byMessage(User u, JsonObject q) {
        State.Message m = st.message(String.valueOf(opt(q, "msgId")));
        if (m == null) throw new Fail("消息不存在");
        return detail(mineOrder(u, String.valueOf(m.orderId)), m.msgId);
    }

    private JsonElement readMessage(User u, JsonObject q) {
        int n = 0;
        for (String id : String.valueOf(opt(q, "msgIds")).split(",")) {
            State.Message m = st.message(id.trim());
            Order o = m == null ? null : st.order(m.orderId);
            if (o != null && u.id.equals(o.courierId)) {
                m.isRead = true;
                n++;
            }
        }
        if (n == 0) throw new Fail("消息不存在");
        return new JsonPrimitive(String.valueOf(n));
    }

    /**
     * Scan (mailNo / order codes) or receiver phone: finds an 805 order of the warehouse that is not
     * yet this courier's; on confirm (assign) it becomes this courier's.
     */
    private JsonElement alloc(User u, JsonObject q, boolean assign) {
        String wh = wh(u, q), key = opt(q, "mailNo");
        if (key == null) throw new Fail("请输入运单号");
        List<Order> found = st.orders.stream().filter(o -> wh.equals(o.whId) && (key.equals(o.mailNo)
                        || key.equals(o.orderCode) || key.equals(o.refOrderCode) || key.equals(o.packageCode)
                        || key.equals(o.reveiverContact)))
                .sorted(Comparator.comparing((Order o) -> String.valueOf(o.expArriveFinishTime))).collect(Collectors.toList());
        if (found.isEmpty()) throw new Fail("未找到该包裹");
        Order o = found.stream().filter(x -> "805".equals(x.packageStatus) && !u.id.equals(x.courierId)).findFirst().orElse(null);
        if (o == null) {
            throw new Fail(found.stream().anyMatch(x -> "805".equals(x.packageStatus)) ? "该包裹已在您的待配送列表中" : "该包裹当前状态不能分配");
        }
        if (assign) {
            o.courierId = u.id;
            o.lastUpdateTime = State.now();
        }
        return obj("waitDeliveryOrders", row(o), "packageDetails", StandInServer.GSON.toJsonTree(o.packageDetails),
                "pickupDetails", StandInServer.GSON.toJsonTree(o.pickupDetails));
    }

    // ---- views (field names as in the app's model classes) ----

    /** WaitDeliveryOrder. */
    private JsonObject row(Order o) {
        State.Message last = st.messages.stream().filter(m -> m.orderId == o.orderId && !m.isRead)
                .max(Comparator.comparing(m -> m.initTime)).orElse(null);
        LocalDateTime due = State.parse(o.expArriveFinishTime);
        long remain = due == null ? 0 : Duration.between(LocalDateTime.now(), due).toMillis();
        return obj("orderId", o.orderId, "refOrderCode", o.refOrderCode, "orderCode", o.orderCode, "mailNo", o.mailNo,
                "packageCode", o.packageCode, "pickupCode", o.pickupCode, "orderSeq", o.orderSeq,
                "exchangeType", o.exchangeType, "orderType", o.orderType, "isDetained", o.isDetained,
                "packageStatus", o.packageStatus, "isVip", o.isVip, "userOrderStatus", o.userOrderStatus == null ? "" : o.userOrderStatus,
                "remainTime", remain, "remainColor", remain <= 0 ? "red" : remain <= 30 * 60_000 ? "yellow" : "green",
                "expArriveTime", o.expArriveTime, "expArriveFinishTime", o.expArriveFinishTime, "buyTime", o.buyTime,
                "messageType", last == null ? null : last.msgTitle, "messagePriority", last == null ? 0 : last.priority,
                "receiverName", o.receiverName, "reveiverContact", o.reveiverContact, "address", o.address,
                "addressPoint", o.addressPoint, "orderDistance", o.orderDistance, "disMode", o.disMode);
    }

    /** PackageDetailResult. */
    private JsonElement detail(Order o, String msgId) {
        JsonArray msgs = new JsonArray();
        st.messages.stream().filter(m -> m.orderId == o.orderId).sorted(Comparator.comparing((State.Message m) -> m.initTime).reversed())
                .forEach(m -> msgs.add(obj("msgId", m.msgId, "msgTitle", m.msgTitle, "msgBody", m.msgBody,
                        "priority", m.priority, "initTime", m.initTime, "isRead", m.isRead)));
        return obj("orderId", String.valueOf(o.orderId), "msgId", msgId, "refOrderCode", o.refOrderCode, "mailNo", o.mailNo,
                "orderCode", o.orderCode, "pickupCode", o.pickupCode, "fadanID", o.fadanID, "exchangeType", o.exchangeType,
                "orderType", o.orderType, "packageStatus", o.packageStatus, "pickupStatus", o.pickupStatus,
                "userOrderStatus", o.userOrderStatus, "buyTime", o.buyTime, "expArriveTime", o.expArriveTime,
                "expArriveFinishTime", o.expArriveFinishTime, "lastUpdateTime", o.lastUpdateTime,
                "deliveryTime", o.finishTime, "errorReason", o.errorReason, "goodsMoney", o.goodsMoney,
                "deliveryMoney", o.deliveryMoney, "receiverName", o.receiverName, "reveiverContact", o.reveiverContact,
                "address", o.address, "packageDetails", StandInServer.GSON.toJsonTree(o.packageDetails),
                "pickupDetails", StandInServer.GSON.toJsonTree(o.pickupDetails), "messageList", msgs,
                "systemConfigs", st.systemConfigs.deepCopy());
    }

    /** DeliveryPackage. */
    private JsonObject deliveryPackage(Order o) {
        State.Wave w = st.wave(o.waveId);
        String text = o.packageStatus.equals("803") ? "滞留" : o.packageStatus.equals("815") ? "部分签收"
                : o.packageStatus.equals("820") ? "已签收" : "配送失败";
        return obj("id", String.valueOf(o.orderId), "exchangeType", o.exchangeType, "deliveryStatus", text,
                "updateTime", o.lastUpdateTime, "deliveryScore", o.deliveryScore == null ? "-1" : o.deliveryScore,
                "userOrderStatus", Arrays.asList(String.valueOf(o.userOrderStatus).split(";")).contains("1") ? 1 : 0,
                "refOrderCode", o.refOrderCode, "orderCode", o.orderCode, "orderType", o.orderType,
                "receiverName", o.receiverName, "receiverContact", o.reveiverContact, "receiverAddress", o.address,
                "deliveryWaveCode", w == null ? null : w.code, "finishTime", o.finishTime,
                "expArriveTime", o.expArriveTime, "expArriveFinishTime", o.expArriveFinishTime);
    }

    // ---- helpers ----

    /** A reqData value as text; null when absent, empty or 'null' (buildJsonBody writes null so). */
    static String opt(JsonObject q, String key) {
        JsonElement e = q.get(key);
        if (e == null || !e.isJsonPrimitive()) return null;
        String s = e.getAsString().trim();
        return s.isEmpty() || s.equals("null") ? null : s;
    }

    private static long parseId(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A JsonObject of key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : StandInServer.GSON.toJsonTree(v));
        }
        return o;
    }
}
