package com.valtarix.shop;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherOpensShop() throws Exception {
    var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valtarix.shop");
    assertNotNull(launch);
    var bridge = Robolectric.buildActivity(MainActivity.class, launch).setup().get().getBridge();
    assertEquals("https://localhost", Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl());
    // Open throws IOException if the asset is missing, which fails the test; the stream is never
    // read.
    bridge.getContext().getAssets().open("public/index.html");
  }
}
