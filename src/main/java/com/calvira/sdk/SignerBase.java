/*
 * Signing template where subclasses supply the encoding, the key and the JSON form. computeHash
 * hashes the encoded body with HashUtil and lowercases the result.
 */
package com.calvira.sdk;

import org.json.JSONObject;

public abstract class SignerBase {
    protected abstract String encode(String body);
    public abstract String getKey();
    public abstract JSONObject toJson();

    public String computeHash(String body) {
        String dataRBody = encode(body);
        return HashUtil.hash(dataRBody).toLowerCase();
    }
}
