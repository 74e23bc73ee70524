package com.obtania;

public final class R {
}
