// Stand-in for the app's backend server: the in-memory state (seeded from stubs/server/data.json).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything the stand-in backend knows. Fields are public so tests can read and assert on them;
 * lock on this object when reading while the server runs. Dates are "yyyy-MM-dd HH:mm:ss" text.
 */
public class State {
    public static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public static class User {
        public String id, userCode, pwd, userName, realName, userType = "30", isDriver = "n";
        public String userStatus = "10", registSource = "30", userPic, createDate;
        public String whId;                       // current warehouse
        public List<Long> whIds = new ArrayList<>();
        public String attendanceStatus = "OFF";   // valid for attendanceDate only
        public String attendanceDate;
        public List<String> attendanceDays = new ArrayList<>(); // yyyy-MM-dd of days with an ON
    }

    public static class Warehouse {
        public long id;
        public String whId, whName;
    }

    /** SkuDetail on the wire. */
    public static class Sku {
        public long skuId, count;
        public String skuCode, skuName, price;
    }

    /** SkuDeliveryItem on the wire. */
    public static class Pickup {
        public long skuId;
        public String skuName, note;
        public int planQty, actQty;
    }

    public static class Order {
        public long orderId, exchangeType, isDetained, isVip, waveId;
        public String whId, courierId;            // courierId null = not yet assigned
        public String refOrderCode, orderCode, mailNo, packageCode, pickupCode, orderSeq, fadanID;
        public String orderType, packageStatus, pickupStatus, userOrderStatus = "", disMode;
        public String buyTime, expArriveTime, expArriveFinishTime, lastUpdateTime;
        public String deliveryStartTime, finishTime, errorReason, deliveryScore = "-1";
        public String receiverName, reveiverContact, address, addressPoint, orderDistance;
        public String goodsMoney, deliveryMoney;
        public List<Sku> packageDetails = new ArrayList<>();
        public List<Pickup> pickupDetails = new ArrayList<>();
    }

    public static class Message {
        public String msgId, msgTitle, msgBody, initTime;
        public long orderId, priority;
        public boolean isRead;
    }

    public static class Wave {
        public long id;
        public String code, userId, whId, createTime;
    }

    public static class Script {
        public String lastModified, body;
        public int notModified; // 304 answers given
    }

    // ---- seeded from the data file ----
    public String signKey;
    public JsonObject company;
    public List<Warehouse> warehouses = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Wave> waves = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public JsonArray notices = new JsonArray();       // [Notice{id, noticeContent, targetWarehouseId}]
    public JsonArray systemConfigs = new JsonArray(); // [SystemConfig{configName, configDatas}]
    public Map<String, Script> scripts = new HashMap<>();

    // ---- runtime ----
    public transient Map<String, String> sessions = new HashMap<>();   // sessionId -> user id
    public transient Map<String, Long> keys = new LinkedHashMap<>();  // plain signing key -> appId
    public transient Map<String, String> smsCodes = new HashMap<>();  // phone -> last code sent
    public transient Map<String, byte[]> uploads = new LinkedHashMap<>(); // path -> image bytes
    public transient long lastAppId;

    public static State load(Path file) throws IOException {
        State s;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            s = new Gson().fromJson(r, State.class);
        }
        LocalDateTime now = LocalDateTime.now();
        for (User u : s.users) {
            u.createDate = resolve(u.createDate, now);
            u.attendanceDate = day(resolve(u.attendanceDate, now));
            u.attendanceDays.replaceAll(d -> day(resolve(d, now)));
        }
        for (Order o : s.orders) {
            o.buyTime = resolve(o.buyTime, now);
            o.expArriveTime = resolve(o.expArriveTime, now);
            o.expArriveFinishTime = resolve(o.expArriveFinishTime, now);
            o.lastUpdateTime = resolve(o.lastUpdateTime, now);
            o.deliveryStartTime = resolve(o.deliveryStartTime, now);
            o.finishTime = resolve(o.finishTime, now);
        }
        for (Message m : s.messages) m.initTime = resolve(m.initTime, now);
        for (Wave w : s.waves) w.createTime = resolve(w.createTime, now);
        for (Script sc : s.scripts.values()) sc.lastModified = resolve(sc.lastModified, now);
        return s;
    }

    // ---- lookups (also meant for tests) ----
    public User user(String id) {
        return users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    public User userByCode(String userCode) {
        return users.stream().filter(u -> u.userCode.equals(userCode)).findFirst().orElse(null);
    }

    public Order order(long orderId) {
        return orders.stream().filter(o -> o.orderId == orderId).findFirst().orElse(null);
    }

    public Message message(String msgId) {
        return messages.stream().filter(m -> m.msgId.equals(msgId)).findFirst().orElse(null);
    }

    public Wave wave(long id) {
        return waves.stream().filter(w -> w.id == id).findFirst().orElse(null);
    }

    public Warehouse warehouse(String whId) {
        return warehouses.stream().filter(w -> String.valueOf(w.id).equals(whId)).findFirst().orElse(null);
    }

    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The user's attendance status today ("OFF" when it was last set on another day). */
    public String attendanceToday(User u) {
        return today().equals(u.attendanceDate) ? u.attendanceStatus : "OFF";
    }

    // ---- dates ----
    private static final Pattern REL =
            Pattern.compile("(now|today|month)((?:[+-]\\d+[Mdhm])*)(?: (\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([Mdhm])");

    /**
     * Resolves a relative date of the data file: base now | today (00:00) | month (1st, 00:00),
     * then offsets like -1M, +2d, -3h, +30m, then an optional time "HH:mm[:ss]".
     * E.g. "now-2h", "today-1d 10:00", "month-1M+4d 09:30". Other text is kept as it is.
     */
    public static String resolve(String s, LocalDateTime now) {
        if (s == null) return null;
        Matcher m = REL.matcher(s.trim());
        if (!m.matches()) return s;
        LocalDateTime t = m.group(1).equals("now") ? now.withNano(0)
                : m.group(1).equals("today") ? now.toLocalDate().atStartOfDay()
                : now.toLocalDate().withDayOfMonth(1).atStartOfDay();
        Matcher o = OFFSET.matcher(m.group(2));
        while (o.find()) {
            long n = Long.parseLong(o.group(1));
            switch (o.group(2)) {
                case "M": t = t.plusMonths(n); break;
                case "d": t = t.plusDays(n); break;
                case "h": t = t.plusHours(n); break;
                default: t = t.plusMinutes(n);
            }
        }
        if (m.group(3) != null) {
            t = t.withHour(Integer.parseInt(m.group(3))).withMinute(Integer.parseInt(m.group(4)))
                    .withSecond(m.group(5) == null ? 0 : Integer.parseInt(m.group(5)));
        }
        return DT.format(t);
    }

    /** Lenient "yyyy-M-d[ H:m[:s]]" (no zero padding needed); null when it isn't a date. */
    public static LocalDateTime parse(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String[] p = s.trim().split("[-: T/]+");
        try {
            int[] n = new int[6];
            for (int i = 0; i < Math.min(p.length, 6); i++) n[i] = Integer.parseInt(p[i]);
            if (p.length < 3) return null;
            return LocalDateTime.of(n[0], n[1], n[2], n[3], n[4], n[5]);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String now() {
        return DT.format(LocalDateTime.now());
    }

    public static String today() {
        return DAY.format(LocalDate.now());
    }

    private static String day(String dateTime) {
        return dateTime == null ? null : dateTime.substring(0, Math.min(10, dateTime.length()));
    }
}
