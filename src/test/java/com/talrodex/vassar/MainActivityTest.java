package com.talrodex.vassar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startLoadsTheStartPageOfConfigXml() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    assertEquals("https://localhost/index.html", StartApp.loadedUrl(activity));
  }
}
