/*
 * Empty event; when it is posted, TurntableFragment runs refreshContent on the main thread.
 */
package com.zalteno.bubu.fragment.turntable;

import java.io.Serializable;

public class TurntableRefreshEvent implements Serializable {
}
