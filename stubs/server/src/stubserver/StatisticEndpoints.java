/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The statistics endpoint of the bank and hospital roles: per-hospital counts and amounts for a
 * period, computed from the bookings (table "registrations": type "1" appointments, type "2"
 * registrations, by create_date; cancelled ones, status "3", left out) and the paid orders (table "orders", order_status "9", by payTime
 * or else create_time; data_src "hisSrc" = outpatient, "prepaySrc" = inpatient).
 */
final class StatisticEndpoints {
    /** The app reads "today" in UTC+8 (DataBankStatisticsActivity.getCurrentDate). */
    static final ZoneOffset APP_ZONE = ZoneOffset.ofHours(8);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String PAID = "9";
    private static final String CANCELLED = "3";

    private final Store store;

    private StatisticEndpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        StatisticEndpoints e = new StatisticEndpoints(store);
        e.dateSeedRows();
        s.route("statistic/queryListByDate", true, e::queryListByDate);
    }

    /**
     * Seed rows of this area carry "stat_days_ago" instead of fixed dates where the period needs
     * them (today's figures): their dates are set to that many days before today, once at load.
     */
    private void dateSeedRows() {
        LocalDate today = LocalDate.now(APP_ZONE);
        for (JsonObject r : store.table("registrations")) {
            if (r.has("stat_days_ago")) r.addProperty("create_date", daysAgo(today, r) + " 09:30:00");
        }
        for (JsonObject o : store.table("orders")) {
            if (!o.has("stat_days_ago")) continue;
            String time = daysAgo(today, o) + " 10:15:00";
            o.addProperty("create_time", time);
            o.addProperty("payTime", time);
            o.addProperty("update_time", time);
        }
    }

    private static String daysAgo(LocalDate today, JsonObject row) {
        return today.minusDays(row.get("stat_days_ago").getAsLong()).format(DAY);
    }

    /**
     * CommonParams {hospital_id ("" = every hospital of p_hospital_id), p_hospital_id, type DAY /
     * MONTH / SEASON / YEAR, date yyyyMMdd / yyyyMM / yyyy0N / yyyy, or several joined by ","}
     * -> {list: [DataSaticsBean]}, one row per hospital summed over the dates. Only the BANK role
     * sees every hospital; the HOSPITAL role sees its own hospital only.
     */
    private Object queryListByDate(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String type = Json.strOr(d, "type", "").trim();
        String hospitalId = Json.strOr(d, "hospital_id", "").trim();
        List<String> periods = new ArrayList<>();
        for (String p : Json.strOr(d, "date", "").split(",")) {
            if (!p.trim().isEmpty()) periods.add(p.trim());
        }
        if (periods.isEmpty()) throw ApiError.plain("请选择统计日期");
        for (String p : periods) {
            if (!validPeriod(type, p)) throw ApiError.plain("统计日期格式错误");
        }
        if ("HOSPITAL".equals(a.role)) {
            if (hospitalId.isEmpty()) hospitalId = a.roleHospitalId;
            if (!hospitalId.equals(a.roleHospitalId)) throw ApiError.plain("无权查看该医院的统计数据");
        } else if (!"BANK".equals(a.role)) {
            throw ApiError.plain("无权查看统计数据");
        }
        String tenant = Json.isBlank(Json.str(d, "p_hospital_id")) ? a.pHospitalId : Json.str(d, "p_hospital_id");
        List<JsonObject> hospitals = new ArrayList<>();
        for (JsonObject h : store.hospitals) {
            if (Json.bool(h, "is_delete") == Boolean.TRUE) continue; // a closed hospital has no figures
            if (hospitalId.isEmpty() ? tenant.equals(Json.str(h, "p_hospital_id")) : hospitalId.equals(Json.str(h, "hospital_id"))) {
                hospitals.add(h);
            }
        }
        if (!hospitalId.isEmpty() && hospitals.isEmpty()) throw ApiError.plain("医院不存在");

        JsonArray list = new JsonArray();
        for (JsonObject h : hospitals) {
            String id = Json.str(h, "hospital_id");
            long subscriptions = 0, registers = 0, outCount = 0, inCount = 0;
            double outAmount = 0, inAmount = 0;
            for (JsonObject r : store.table("registrations")) {
                String made = Json.isBlank(Json.str(r, "create_date")) ? Json.str(r, "registration_date") : Json.str(r, "create_date");
                if (!id.equals(Json.str(r, "hospital_id")) || CANCELLED.equals(Json.str(r, "status")) || !inPeriods(type, periods, made)) continue;
                if ("1".equals(Json.str(r, "type"))) subscriptions++;
                if ("2".equals(Json.str(r, "type"))) registers++;
            }
            for (JsonObject o : store.table("orders")) {
                if (!id.equals(Json.str(o, "hospital_id")) || !PAID.equals(Json.str(o, "order_status"))) continue;
                String when = Json.isBlank(Json.str(o, "payTime")) ? Json.str(o, "create_time") : Json.str(o, "payTime");
                if (!inPeriods(type, periods, when)) continue;
                String money = Json.strOr(o, "order_amount", "");
                double amount = money.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(money) : 0;
                if ("hisSrc".equals(Json.str(o, "data_src"))) {
                    outCount++;
                    outAmount += amount;
                } else if ("prepaySrc".equals(Json.str(o, "data_src"))) {
                    inCount++;
                    inAmount += amount;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("hospital_id", id);
            row.addProperty("hospital_name", Json.str(h, "hospital_name"));
            row.addProperty("subscription_count", String.valueOf(subscriptions));
            row.addProperty("register_count", String.valueOf(registers));
            row.addProperty("outpatient_count", String.valueOf(outCount));
            row.addProperty("outpatient_amount", String.format("%.2f", outAmount));
            row.addProperty("inhospital_count", String.valueOf(inCount));
            row.addProperty("inhospital_amount", String.format("%.2f", inAmount));
            row.addProperty("data", String.join(",", periods));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    private static boolean validPeriod(String type, String p) {
        switch (type) {
            case "DAY": return p.matches("\\d{8}");
            case "MONTH": return p.matches("\\d{4}(0[1-9]|1[0-2])");
            case "SEASON": return p.matches("\\d{4}0[1-4]");
            case "YEAR": return p.matches("\\d{4}");
            default: return false;
        }
    }

    /** Whether the time ("yyyy-MM-dd ..." or "yyyyMMdd...") falls in one of the periods. */
    private static boolean inPeriods(String type, List<String> periods, String time) {
        if (time == null) return false;
        String day = time.replaceAll("[^0-9]", "");
        if (day.length() < 8) return false;
        for (String p : periods) {
            if (!type.equals("SEASON")) {
                if (day.startsWith(p)) return true; // DAY, MONTH and YEAR are prefixes of yyyyMMdd
            } else if (day.startsWith(p.substring(0, 4))
                    && (Integer.parseInt(day.substring(4, 6)) + 2) / 3 == Integer.parseInt(p.substring(4))) {
                return true;
            }
        }
        return false;
    }
}
