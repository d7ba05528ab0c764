/*
 * Part of the server stand-ins (stubs.server.StubServers): the document OCR service (v3/ocr) and
 * the face-compare service (v3/verify). The OCR reads the document's fields from the QR code on
 * its picture, one "fieldType=value" line each and a "doc=document type" line.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.Base64;

final class DocumentServices {

    private int nextRequest = 1;

    /**
     * Reads the front picture, and the back picture when one is sent; a front without a readable
     * code fails with a message.
     */
    JsonObject ocr(JsonObject request) {
        String front = AppApi.string(request, "base64ImageString");
        String frontCode = Pictures.readCode(Pictures.decode(front));
        if (frontCode == null) {
            JsonObject failed = AppApi.failed("No document could be read from the picture");
            failed.remove("statusMessage");
            return failed;
        }

        JsonArray fields = new JsonArray();
        String documentType = readFields(frontCode, fields);
        String backCode = Pictures.readCode(Pictures.decode(AppApi.string(request, "backImage")));
        if (backCode != null) {
            readFields(backCode, fields);
        }

        JsonObject verified = new JsonObject();
        verified.add("pFieldMaps", fields);
        JsonObject result = new JsonObject();
        result.add("ListVerifiedFields", verified);
        JsonObject image = new JsonObject();
        image.addProperty("base64ImageString", front);

        JsonObject response = AppApi.success();
        response.addProperty("documentType", documentType);
        response.add("result", array(result));
        response.add("images", array(image));
        return response;
    }

    private static String readFields(String code, JsonArray fields) {
        String documentType = null;
        for (String line : code.split("\n")) {
            int eq = line.indexOf('=');
            if (eq < 0) continue;
            String key = line.substring(0, eq).trim();
            String value = line.substring(eq + 1).trim();
            if (key.equals("doc")) {
                documentType = value;
            } else {
                JsonObject field = new JsonObject();
                field.addProperty("FieldType", Integer.parseInt(key));
                field.addProperty("Field_Visual", value);
                fields.add(field);
            }
        }
        return documentType;
    }

    /**
     * Compares the uploaded ID-card face with the liveness picture; no result when either is not
     * a picture.
     */
    JsonObject verify(byte[] idCardFace, String livenessBase64) {
        BufferedImage idCard = Pictures.decode(idCardFace);
        BufferedImage liveness = Pictures.decode(livenessBase64);
        JsonObject response = new JsonObject();
        response.addProperty("request_id", "TD" + nextRequest++);
        if (idCard != null && liveness != null) {
            JsonObject result = new JsonObject();
            result.addProperty("confidence", Pictures.similarity(idCard, liveness));
            result.addProperty("livenessImageBase64", Base64.getEncoder().encodeToString(Base64.getMimeDecoder().decode(livenessBase64)));
            response.add("result_idcard", result);
        }
        return response;
    }

    private static JsonArray array(JsonObject element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
