/*
 * Stand-in test replacement of the app's backend (the eHospitalArea JSON API), for local runs and
 * tests only. It is not the production server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The home tab's endpoints (city filter, satisfaction survey) and the files the home area's
 * content points at: images, the download column's .pdf and .xls, and the questionnaire pages.
 * Seed tables: "cities" {city_code, city_name, parent_code}, "questionnaires" {hospital_id, title,
 * content, listQuestionnaireS: [{question_title, question_url}]} and "homeFiles" {path, kind
 * ("image" | "pdf" | "xls" | "page"), title, color, pages, rows}. A path in a row that starts
 * with "/" is sent as an absolute URL on this server.
 */
final class HomeEndpoints {
    private final Store store;

    private HomeEndpoints(Store store) {
        this.store = store;
    }

    static void install(StubServer s, Store store) {
        HomeEndpoints e = new HomeEndpoints(store);
        s.route("cities/qryCitiesByPCode", true, e::qryCitiesByPCode);
        s.route("questionnaire/qryQuestionnaireSurveyAPP", true, e::qryQuestionnaire);
        for (JsonObject f : store.table("homeFiles")) {
            String kind = Json.strOr(f, "kind", "");
            String type = switch (kind) {
                case "image" -> "image/png";
                case "pdf" -> "application/pdf";
                case "xls" -> "application/vnd.ms-excel";
                default -> "text/html; charset=utf-8";
            };
            s.file(Json.str(f, "path"), type, () -> make(kind, f));
        }
    }

    /** QueryHospitalListParams {city_code (parent)} -> {list: [CityInfoBean]}: the children of that code. */
    private Object qryCitiesByPCode(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String parent = Json.required(d, "city_code", "请选择城市");
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        Json.select(store.table("cities"), Json.eq("parent_code", parent)).forEach(list::add);
        out.add("list", list);
        return out;
    }

    /** CommonParams {hospital_id} -> QuestionnaireBean of that hospital; none: a code "0" error. */
    private Object qryQuestionnaire(JsonObject d, Account a, StubServer.Call c) throws ApiError {
        String hospitalId = Json.required(d, "hospital_id", "请选择医院");
        List<JsonObject> rows = Json.select(store.table("questionnaires"), Json.eq("hospital_id", hospitalId));
        if (rows.isEmpty()) throw ApiError.plain("该医院暂未开通满意度调查");
        JsonObject q = rows.get(0);
        for (JsonElement link : q.getAsJsonArray("listQuestionnaireS")) {
            JsonObject l = link.getAsJsonObject();
            l.addProperty("question_url", absolute(c, Json.str(l, "question_url")));
        }
        return q;
    }

    /** A path of this server ("/files/...") as an absolute URL; anything else unchanged. */
    static String absolute(StubServer.Call c, String url) {
        return url != null && url.startsWith("/") ? c.baseUrl + url.substring(1) : url;
    }

    // ----- files -----

    private static byte[] make(String kind, JsonObject f) {
        try {
            return switch (kind) {
                case "image" -> png(Integer.parseInt(Json.strOr(f, "color", "2A8CE6"), 16));
                case "pdf" -> pdf(Json.strOr(f, "title", ""), Integer.parseInt(Json.strOr(f, "pages", "1")));
                case "xls" -> HomeSheets.xls(Json.strOr(f, "title", ""), f.getAsJsonArray("rows"));
                default -> page(Json.strOr(f, "title", "")).getBytes(StandardCharsets.UTF_8);
            };
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A 96x64 PNG of one colour (a placeholder picture). */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A PDF 1.4 file of A4 pages, each with the (ASCII) title and "Page i of n". */
    static byte[] pdf(String title, int pages) {
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int objects = 3 + 2 * pages;
        int[] offsets = new int[objects + 1];
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(4 + 2 * i).append(" 0 R ");
        String[] bodies = new String[objects + 1];
        bodies[1] = "<< /Type /Catalog /Pages 2 0 R >>";
        bodies[2] = "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>";
        bodies[3] = "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>";
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 24 Tf 72 760 Td (" + title + ") Tj 0 -40 Td (Page " + (i + 1) + " of " + pages + ") Tj ET";
            bodies[4 + 2 * i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>";
            bodies[5 + 2 * i] = "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream";
        }
        for (int n = 1; n <= objects; n++) {
            offsets[n] = pdf.length();
            pdf.append(n).append(" 0 obj\n").append(bodies[n]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects + 1).append("\n0000000000 65535 f \n");
        for (int n = 1; n <= objects; n++) pdf.append(String.format("%010d 00000 n \n", offsets[n]));
        pdf.append("trailer\n<< /Size ").append(objects + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A questionnaire web form (the real one lives on the hospital's web site). */
    private static String page(String title) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h3>").append(title).append("</h3><form method=\"get\">");
        String[] questions = {"您对医生的诊疗服务是否满意？", "您对护士的服务态度是否满意？", "您对就诊环境是否满意？"};
        for (int i = 0; i < questions.length; i++) {
            html.append("<p>").append(i + 1).append(". ").append(questions[i]).append("</p>");
            for (String answer : new String[]{"满意", "一般", "不满意"}) {
                html.append("<label><input type=\"radio\" name=\"q").append(i + 1).append("\" value=\"").append(answer)
                        .append("\">").append(answer).append("</label> ");
            }
        }
        return html.append("<p><button type=\"submit\">提交</button></p></form></body></html>").toString();
    }
}
