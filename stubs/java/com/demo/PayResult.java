package com.demo;

import java.util.Map;

/** Stand-in for Alipay's demo helper PayResult: reads the status out of the map payV2 returns. */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
