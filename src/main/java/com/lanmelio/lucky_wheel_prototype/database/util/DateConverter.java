package com.lanmelio.lucky_wheel_prototype.database.util;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * 日期转换器
 * 用于将Date对象与时间戳(long)之间进行转换，以便在数据库中存储日期
 */
public final class DateConverter {
    
    /**
     * 将数据库中存储的时间戳转换为Date对象
     * @param value 数据库中的时间戳
     * @return 对应的Date对象
     */
    @TypeConverter
    public Date fromTimestamp(Long value) {
        // A null column value maps to a null Date, so an empty column never becomes the epoch.
        return value == null ? null : new Date(value);
    }

    /**
     * 将Date对象转换为时间戳以便存储到数据库
     * @param date Date对象
     * @return 对应的时间戳
     */
    @TypeConverter
    public Long dateToTimestamp(Date date) {
        // A null Date is stored as a null column rather than zero, keeping the round trip
        // symmetric.
        return date == null ? null : date.getTime();
    }
}
