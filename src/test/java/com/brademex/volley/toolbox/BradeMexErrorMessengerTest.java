/*
 * Checks that a new BradeMexErrorMessenger is OK with no message, that setError switches its code
 * and text to those of the given Error, and that setting Error.OK again makes it OK with the text
 * "OK.".
 */
package com.brademex.volley.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BradeMexErrorMessengerTest {
    @Test
    public void setErrorGivesCodeAndText() {
        BradeMexErrorMessenger messenger = new BradeMexErrorMessenger();
        assertTrue(messenger.isOk());
        assertNull(messenger.getMessage());

        messenger.setError(BradeMexErrorMessenger.Error.AD_UNIT_STATUS_OFF);
        assertFalse(messenger.isOk());
        assertEquals(BradeMexErrorMessenger.AD_UNIT_STATUS_OFF, messenger.getCode());
        assertEquals("Ad unit status is off.", messenger.getMessage());

        // A second setError replaces the first error's code and text.
        messenger.setError(BradeMexErrorMessenger.Error.NO_ADS_FOUND_FOR_AD_UNIT);
        assertEquals(BradeMexErrorMessenger.NO_ADS_FOUND_FOR_AD_UNIT, messenger.getCode());
        assertEquals("No Ads found for Ad unit.", messenger.getMessage());

        // After going back to OK, the message is "OK." and no longer null as it was at the start.
        messenger.setError(BradeMexErrorMessenger.Error.OK);
        assertTrue(messenger.isOk());
        assertEquals("OK.", messenger.getMessage());
    }
}
