/*
 * Declares a subclass of dn that adds no members of its own.
 */
package com.amap.apis.utils.core.net;

import com.amap.api.services.a.dn;

public class NetManagerDefault extends dn {
}
