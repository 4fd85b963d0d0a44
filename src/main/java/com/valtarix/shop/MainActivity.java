/*
 * Android activity that inherits all its behavior from Capacitor's BridgeActivity, which hosts the
 * web app.
 */
package com.valtarix.shop;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
