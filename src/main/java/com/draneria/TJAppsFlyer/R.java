package com.draneria.TJAppsFlyer;

public final class R {
}
