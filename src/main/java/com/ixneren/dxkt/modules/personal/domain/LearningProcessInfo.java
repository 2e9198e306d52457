package com.ixneren.dxkt.modules.personal.domain;

/**
 * It has no fields, so Gson skips every key of the answer.
 */
public class LearningProcessInfo {
    // Answer of IxnerenApi.getLearnProcessStudy(page, uid, ...); no caller reads a field of it.
}
