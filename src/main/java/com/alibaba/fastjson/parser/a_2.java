package com.alibaba.fastjson.parser;

/**
 * Argument type of the TimerExecutors constructor that keeps its default kind.
 */
public class a_2 {
}
