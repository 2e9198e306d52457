package com.renraro.version.bean;

import java.io.Serializable;

/**
 * Has no fields, so serializing it carries no data.
 */
public class PeroidBean implements Serializable {
    // One entry of data.peroid (PeroidCallback); no caller reads a field of it.
}
