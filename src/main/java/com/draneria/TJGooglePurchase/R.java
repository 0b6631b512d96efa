package com.draneria.TJGooglePurchase;

public final class R {
}
