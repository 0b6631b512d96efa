package com.draneria.TJAvidly;

public final class R {
}
