/*
 * Part of the server stand-ins (stubs.server.StubServers): the app's API (ValyouRestService),
 * answering from the data file server.json and from what the app sends. Accounts and
 * beneficiaries created through it live as long as the stand-in.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AppApi {

    static final double FACE_MATCH = 75;

    private final JsonObject data;
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> requests = new ArrayList<>();
    private int nextId = 2000;

    AppApi(JsonObject data) {
        this.data = data;
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            accounts.add(account.getAsJsonObject().deepCopy());
        }
    }

    /**
     * The account requests received, in order.
     */
    List<JsonObject> accountRequests() {
        return requests;
    }

    JsonObject handle(String method, String path, Map<String, String> query, JsonObject body) {
        switch (method + " " + path) {
            case "GET country":
                return with(success(), "countryList", countries());
            case "GET bank":
                return with(success(), "bankEntityList", data.getAsJsonArray("banks"));
            case "GET account":
                JsonObject response = success();
                response.addProperty("isExist", findAccount(query.get("idNo"), query.get("mobileNo")) != null);
                return response;
            case "POST account":
                return createAccount(body);
            case "POST authenticate":
                return authenticate(body);
            case "POST face-authenticate":
                return faceAuthenticate(body);
            case "GET beneficiary":
                return beneficiaries(query.get("mobileNo"));
            case "POST beneficiary":
                return saveBeneficiary(string(body, "mobileNo"), body, false);
            case "PUT beneficiary":
                return saveBeneficiary(query.get("mobileNo"), body, true);
            case "GET sanction":
                return sanction(query.get("name"));
            default:
                return null;
        }
    }

    private JsonArray countries() {
        JsonArray list = new JsonArray();
        for (JsonElement country : data.getAsJsonArray("countries")) {
            JsonObject copy = country.getAsJsonObject().deepCopy();
            copy.remove("flagColor");
            list.add(copy);
        }
        return list;
    }

    private static final String[] ACCOUNT_FIELDS = {"mobileNo", "idNo", "firstName", "lastName", "dob", "idCardImage",
            "livenessFaceImage", "countryCode"};

    private JsonObject createAccount(JsonObject request) {
        requests.add(request);
        for (String field : ACCOUNT_FIELDS) {
            if (string(request, field) == null) return failed("Missing " + field);
        }
        if (!request.has("beneficiaryList") || request.getAsJsonArray("beneficiaryList").size() == 0) {
            return failed("At least one beneficiary is required");
        }
        if (findAccount(string(request, "idNo"), string(request, "mobileNo")) != null) {
            return failed("An account already exists for this ID or mobile number");
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", String.valueOf(nextId++));
        account.addProperty("mobileNo", string(request, "mobileNo"));
        account.addProperty("idNo", string(request, "idNo"));
        account.addProperty("countryCode", string(request, "countryCode"));
        JsonArray beneficiaries = new JsonArray();
        for (JsonElement beneficiary : request.getAsJsonArray("beneficiaryList")) {
            JsonObject copy = beneficiary.getAsJsonObject().deepCopy();
            copy.addProperty("beneficiaryId", "B" + nextId++);
            beneficiaries.add(copy);
        }
        account.add("beneficiaries", beneficiaries);
        accounts.add(account);
        JsonObject response = success();
        response.addProperty("id", string(account, "id"));
        return response;
    }

    boolean isAccount(String id) {
        for (JsonObject account : accounts) {
            if (id.equals(string(account, "id"))) return true;
        }
        return false;
    }

    private JsonObject authenticate(JsonObject request) {
        JsonObject account = findAccount(null, string(request, "mobileNo"));
        if (account == null || string(account, "pinNo") == null || !string(account, "pinNo").equals(string(request, "pinNo"))) {
            return failed("Invalid mobile number or PIN");
        }
        return success();
    }

    private JsonObject faceAuthenticate(JsonObject request) {
        JsonObject account = findAccount(null, string(request, "mobileNo"));
        if (account == null || string(account, "liveFace") == null) {
            return failed("No registered face for this mobile number");
        }
        BufferedImage liveness = Pictures.decode(string(request, "livenessFaceImage"));
        if (liveness == null) {
            return failed("No face picture received");
        }
        BufferedImage registered = Pictures.decode(StubServers.resource(string(account, "liveFace")));
        if (Pictures.similarity(liveness, registered) <= FACE_MATCH) {
            return failed("The face does not match");
        }
        JsonObject response = success();
        response.addProperty("countryCode", string(account, "countryCode"));
        return response;
    }

    private JsonObject beneficiaries(String mobileNo) {
        JsonObject account = findAccount(null, mobileNo);
        if (account == null) return failed("Unknown mobile number");
        return with(success(), "responseList", account.getAsJsonArray("beneficiaries"));
    }

    private static final String[] BENEFICIARY_FIELDS = {"bfirstName", "blastName", "bmobileNo", "bcountryCode", "baddress"};

    /**
     * Adds a beneficiary under a new id, or replaces the one with the same beneficiaryId.
     */
    private JsonObject saveBeneficiary(String mobileNo, JsonObject beneficiary, boolean update) {
        JsonObject account = findAccount(null, mobileNo);
        if (account == null) return failed("Unknown mobile number");
        for (String field : BENEFICIARY_FIELDS) {
            if (string(beneficiary, field) == null) return failed("Missing " + field);
        }
        JsonArray list = account.getAsJsonArray("beneficiaries");
        JsonObject saved = beneficiary.deepCopy();
        saved.remove("mobileNo");
        if (update) {
            int index = indexOf(list, string(beneficiary, "beneficiaryId"));
            if (index < 0) return failed("Unknown beneficiary");
            list.set(index, saved);
        } else {
            saved.addProperty("beneficiaryId", "B" + nextId++);
            list.add(saved);
        }
        return success();
    }

    private JsonObject sanction(String name) {
        String normalized = name == null ? "" : name.trim().replaceAll("\\s+", " ").toUpperCase(Locale.ROOT);
        for (JsonElement listed : data.getAsJsonArray("sanctions")) {
            if (listed.getAsString().equals(normalized)) {
                JsonObject response = new JsonObject();
                response.addProperty("status", "0");
                response.addProperty("statusMessage", "The name is on the sanction list");
                return response;
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("status", "1");
        return response;
    }

    private JsonObject findAccount(String idNo, String mobileNo) {
        for (JsonObject account : accounts) {
            if ((idNo != null && idNo.equals(string(account, "idNo")))
                    || (mobileNo != null && mobileNo.equals(string(account, "mobileNo")))) {
                return account;
            }
        }
        return null;
    }

    private static int indexOf(JsonArray list, String beneficiaryId) {
        for (int i = 0; i < list.size(); i++) {
            if (string(list.get(i).getAsJsonObject(), "beneficiaryId").equals(beneficiaryId)) return i;
        }
        return -1;
    }

    /**
     * The member as text; null when it is missing, null or blank.
     */
    static String string(JsonObject object, String member) {
        JsonElement value = object == null ? null : object.get(member);
        if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) return null;
        return value.getAsString();
    }

    static JsonObject success() {
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        return response;
    }

    static JsonObject with(JsonObject response, String member, JsonElement value) {
        response.add(member, value);
        return response;
    }

    static JsonObject failed(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("status", "failed");
        response.addProperty("statusMessage", message);
        response.addProperty("message", message);
        return response;
    }
}
