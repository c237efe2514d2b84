package com.ralrobex.lib_report.service;

import com.ralrobex.lib_common.db.DBHelper.AdReportDBHelper;

/**
 * The lookAd request body of one stored ad record.
 */
class AdBody {
    final transient AdReportService owner;
    final String cardId;
    final String recordId;
    final String duration;
    final String adType;
    final String adPlatform;
    final String recordHash;
    final String valid;
    final String closeByBtn;
    final String cTime;

    AdBody(AdReportService owner, AdReportDBHelper.AdReport record) {
        this.owner = owner;
        cardId = record.cardId;
        recordId = record.recordId;
        duration = record.duration;
        adType = record.adType;
        adPlatform = record.adPlatform;
        recordHash = record.recordHash;
        valid = record.valid;
        closeByBtn = record.closeByBtn;
        cTime = record.cTime;
    }
}
