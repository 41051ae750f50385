/*
 * An UpdateResponse filled by jsonObjToJavaBean from an error reply with only code and msg still
 * yields a non-null ext and leaves its model null.
 */
package com.adsdk.lib.core.bean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.adsdk.lib.core.update.model.UpdateResponse;

import org.json.JSONObject;
import org.junit.Test;

public class BaseResponseTest {

    @Test
    public void anErrorReplyWithoutTheExtensionObjectIsRead() throws Exception {
        UpdateResponse response = new UpdateResponse();
        response.jsonObjToJavaBean(new JSONObject("{\"code\":1,\"msg\":\"no update\"}"));
        assertNotNull(response.getExt());
        assertNull(response.getModel());
    }
}
