package com.draneria.TJHolaAnalysis;

public final class R {
}
