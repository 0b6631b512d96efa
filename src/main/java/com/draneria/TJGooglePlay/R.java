package com.draneria.TJGooglePlay;

public final class R {
}
