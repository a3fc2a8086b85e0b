/*
 * Holds one of two shapes in the same three fields. One is a parsed server response: a list of
 * actions, a list of ad configs and a common config. The other is a request body of identifier,
 * continue URI and optional tenant id, which toJson writes out. parse feeds a Reader into the
 * JsonReader constructor, wraps parse failures in PayloadParseException and closes the reader in
 * every case. The JSON walk reads only the "responses" and "actions" keys and skips all others.
 */
package app.net;

import android.util.JsonReader;

import app.auth.rpc.JsonSerializable;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import common.Preconditions;
import io.StreamUtil;
import json.JsonObjectReader;
import internal.AdConfig;
import internal.ActionItem;
import internal.CommonConfig;
import internal.PayloadParseException;

public final class ResponsePayload implements JsonSerializable {
    /**
     * Malformed JSON surfaces as one of the caught exceptions, for example IllegalStateException
     * on a token of the wrong type; all of them become PayloadParseException. The finally closes r
     * on success and failure alike.
     */
    public static ResponsePayload parse(Reader r) throws PayloadParseException {
        try {
            return new ResponsePayload(new JsonReader(r));
        } catch (IOException | IllegalStateException | NumberFormatException
                | JSONException | AssertionError e) {
            throw new PayloadParseException(e);
        } finally {
            StreamUtil.close(r);
        }
    }

    public final Object actions;

    public final Object adConfigs;

    public final Object common;

    public ResponsePayload(CircularRevealRelativeLayout root2, MaterialTextView flAdContainer, ShapeableImageView profilePicFrame) {
        this.adConfigs = root2;
        this.common = flAdContainer;
        this.actions = profilePicFrame;
    }

    /**
     * The identifier must be non-null, and the continue URI is fixed. The tenant id may be null
     * and is then left out by toJson.
     */
    public ResponsePayload(String identifier, String tenantId
    ) {
        Preconditions.checkNotNull(identifier);
        this.adConfigs = identifier;
        this.common = "http://localhost";
        this.actions = tenantId;
    }

    public ResponsePayload(JsonReader jsonReader)
            throws IOException, JSONException {
        AdConfig adConfig;
        // This stays an empty immutable list unless an "ad_configs" key appears. If that key
        // appears twice, the later list replaces the earlier one.
        List<AdConfig> adConfigList = Collections.emptyList();
        List<ActionItem> actions = new ArrayList<>();
        CommonConfig common = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextKeyword = jsonReader.nextName();
            switch (nextKeyword) {
                case "responses":
                    // only the first entry of the responses array is read; the rest are skipped
                    jsonReader.beginArray();
                    // An empty responses array fails here with IllegalStateException, which parse
                    // wraps.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String object = jsonReader.nextName();
                        if ("ad_configs".equals(object)) {
                            var listAdConfigs = new java.util.ArrayList<AdConfig>();
                            adConfigList = listAdConfigs;
                            jsonReader.beginArray();
                            // Each array element is read as one AdConfig, in order.
                            while (jsonReader.hasNext()) {
                                adConfig = new AdConfig(jsonReader);
                                listAdConfigs.add(adConfig);
                            }
                            jsonReader.endArray();
                        } else if (object.equals("common")) {
                            common = new CommonConfig(jsonReader);
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    // Skips any further elements so the shared endArray below finds the array's
                    // end.
                    while (jsonReader.hasNext()) {
                        jsonReader.skipValue();
                    }
                    break;
                case "actions":
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        Object actionName;
                        JSONObject actionInfo;
                        // Reset for each element, so one action's fields never carry over to the
                        // next.
                        actionName = null;
                        actionInfo = null;
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            String object = jsonReader.nextName();
                            switch (object) {
                                case "name":
                                    actionName = jsonReader.nextString();
                                    break;
                                case "info":
                                    actionInfo = JsonObjectReader.readObject(jsonReader);
                                    break;
                                default:
                                    jsonReader.skipValue();
                            }
                        }
                        // Elements without a "name" are dropped. An element with a name but no
                        // "info" keeps a null info.
                        if (actionName != null) {
                            ActionItem a = new ActionItem((String) actionName, actionInfo);
                            actions.add(a);
                        }
                        jsonReader.endObject();
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    // continue avoids the endArray below. Only the two array keys break out of the
                    // switch to close their array.
                    continue;
            }
            jsonReader.endArray();
        }
        this.actions = actions;
        this.adConfigs = adConfigList;
        // Parsing an empty JSON object gives a default config, so the common field is never null
        // after parsing.
        if (common == null) {
            common = new CommonConfig(new JsonReader(new StringReader("{}")));
        }
        this.common = common;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("identifier", (String) this.adConfigs);
        obj.put("continueUri", (String) this.common);
        String tenantId = (String) this.actions;
        if (tenantId != null) {
            obj.put("tenantId", tenantId);
        }
        return obj.toString();
    }

}
