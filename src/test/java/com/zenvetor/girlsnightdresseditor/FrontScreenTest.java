/*
 * Opens the front screen once and checks its start-up work and its three buttons. It requests ad
 * consent, sets the push SDK to verbose logging and asks for storage write permission under
 * request code 1. Then start opens SelectFrame, myWork opens DisplayGalleryActivity and closeapp
 * finishes the screen.
 */
package com.zenvetor.girlsnightdresseditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import consent.ConsentInfo;
import consent.ConsentRegistry;

import debugimpl.LogLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import push.Sdk;

@RunWith(RobolectricTestRunner.class)
public class FrontScreenTest {
    @Test
    public void asksConsentPushAndStorageThenItsButtonsOpenTheEditorMyWorkOrClose() {
        FrontScreen front = Screens.open(FrontScreen.class);
        // The consent info comes from the registry entry for this activity.
        ConsentInfo consent = ConsentRegistry.forActivity(front).consentInfoProvider.get();
        assertTrue(consent.requested);
        assertTrue(consent.canRequestAds());
        assertEquals(LogLevel.VERBOSE, Sdk.getInstance().getDebug().logLevel);
        ShadowActivity.PermissionsRequest storage = shadowOf(front).getLastRequestedPermission();
        assertEquals(1, storage.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storage.requestedPermissions);

        front.findViewById(R.id.start).performClick();
        Screens.next(front, SelectFrame.class);
        front.findViewById(R.id.myWork).performClick();
        Screens.next(front, DisplayGalleryActivity.class);
        front.findViewById(R.id.closeapp).performClick();
        assertTrue(front.isFinishing());
    }
}
