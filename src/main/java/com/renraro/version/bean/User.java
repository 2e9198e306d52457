package com.renraro.version.bean;

public class User {
    // Parsed by XpathJson.getUserInfo; no caller reads a field of it (the logged-in user is
    // com.ixneren.dxkt.modules.personal.domain.User).
}
