package com.draneria.TJAppReceiver;

public final class R {
}
