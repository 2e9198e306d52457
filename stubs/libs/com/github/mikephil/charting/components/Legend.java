// Stand-in for the MPAndroidChart library (not served by any registry here): keeps what it is given.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
