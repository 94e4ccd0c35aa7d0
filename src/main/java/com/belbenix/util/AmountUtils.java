/*
 * Converts money between integer hundredths (fen) and decimal strings (yuan), and trims trailing
 * zeros. changeF2Y(int) formats by string slicing with thousands separators; the other converters
 * use BigDecimal or digit slicing.
 */
package com.belbenix.util;

import java.math.BigDecimal;

public class AmountUtils {

    public static final String CURRENCY_FEN_REGEX = "\\-?[0-9]+";


    /**
     * 去除无效的0
     */
    public static String subZeroAndDot(String s){
        // Acts only when a dot appears after the first character. For "3.00" all trailing zeros
        // go, then the dot, giving "3"; "12.500" gives "12.5"; "100" stays unchanged.
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }




    // 分转元
    public static String changeF2Y(int amountF){
        // Trace for 123456: the integer part "1234" is walked from the right with a comma before
        // every fourth digit, giving "432,1", which is reversed to "1,234" and then gets ".56"
        // appended. 5 gives "0.05", 42 gives "0.42", and -5 gives "-0.05".
        String amount = amountF+"";
        //金额是否为负数
        boolean flag = false;
        if(amount.charAt(0)=='-'){
            flag= true;
            amount=amount.substring(1);
        }
        StringBuffer sb = new StringBuffer();
        if (amount.length() == 1) {
            sb.append("0.0").append(amount);
        } else if (amount.length() == 2) {
            sb.append("0.").append(amount);
        } else {
            String integerPart = amount.substring(0, amount.length() - 2);// 整数部分
            for (int i = 1; i <= integerPart.length(); i++) {
                if (((i - 1) % 3) == 0 && i != 1) {
                    sb.append(",");
                }
                sb.append(integerPart.substring(integerPart.length() - i, integerPart.length() -i + 1));
            }
            sb.reverse().append(".").append(amount.substring(amount.length() - 2));
        }

        if (flag == true) {
            return new StringBuffer("-").append(sb.toString()).toString();
        }
        return sb.toString();
    }


    // 分转元
    public static String changeF2Y(String amount){
        // Dividing by 100 always ends, so the quotient is exact: "1322" gives "13.22", "150" gives
        // "1.5" and "100" gives "1". Non-numeric input throws NumberFormatException.
        return BigDecimal.valueOf(Long.valueOf(amount)).divide(new BigDecimal(100)).toString();
    }

    // 元转分
    public static String changeY2F(Long amount){
        return  BigDecimal.valueOf(amount).multiply(new BigDecimal(100)).toString();
    }


    // 元转分
    public static String changeY2F(String amount){
        // After stripping $, ￥ and commas, the branch depends on the digits after the dot. "5"
        // gives "500"; "1.33" gives "133"; "1.339" is cut to "133"; "1.5" gives "150"; "1." gives
        // "100".
        String currency =  amount.replaceAll("\\$|\\￥|\\,", "");  //处理包含, ￥ 或者$的金额
        int index = currency.indexOf(".");
        int length = currency.length();
        Long amLong = 0l;
        if(index == -1){
            amLong = Long.valueOf(currency+"00");
        }else if(length - index>=3){
            amLong = Long.valueOf((currency.substring(0, index+3)).replace(".", ""));
        }else if(length - index == 2){
            amLong = Long.valueOf((currency.substring(0, index+2)).replace(".", "")+0);
        }else{
            amLong = Long.valueOf((currency.substring(0, index+1)).replace(".", "")+"00");
        }
        return amLong.toString();
    }



    /**
     * Prints sample conversions of "1.33" to fen and "1322" to yuan.
     */
    public static void main(String[] args) {

        System.out.println("元-分=="+ changeY2F("1.33"));

        try {

            System.out.println("分-元=="+changeF2Y("1322"));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
