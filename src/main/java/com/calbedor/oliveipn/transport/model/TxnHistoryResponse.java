/*
 * Holds one page of transaction history: the list of entries, the current page number and the
 * total page count, exposed through plain getters and setters. Each accessor also rewrites two
 * shared static counters modulo 128, and the parity those counters keep decides that values pass
 * through without the exception branches firing.
 */
package com.calbedor.oliveipn.transport.model;

import java.util.List;

public class TxnHistoryResponse {

    // Guard counters: guardSeed stays odd and guardState stays even, so the throwing branches are never taken
    private static int guardState;
    private static int guardSeed = 1;
    List<TranHistory> history;
    int pageNo;
    int totalPage;

    public List<TranHistory> getHistory() {
        int next = guardSeed + 95;
        guardState = next % 128;
        List<TranHistory> history = this.history;
        // guardSeed plus an odd constant is even whenever guardSeed is odd, e.g. 1 + 95 = 96, so
        // this check fails.
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        return history;
    }

    public void setHistory(List<TranHistory> history) {
        int next = guardSeed + 117;
        guardState = next % 128;
        this.history = history;
        if (next % 2 != 0) {
            throw new NullPointerException();
        }
        // Adding odd 75 to the even guardState leaves guardSeed odd for the next call.
        guardSeed = (guardState + 75) % 128;
    }

    public int getPageNo() {
        int next = guardSeed + 115;
        guardState = next % 128;
        int pageNo = this.pageNo;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        guardSeed = (guardState + 99) % 128;
        this.pageNo = pageNo;
        int next = guardSeed + 31;
        guardState = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    public int getTotalPage() {
        guardSeed = (guardState + 93) % 128;
        int totalPage = this.totalPage;
        guardSeed = (guardState + 119) % 128;
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        // Odd guardSeed plus 89 gives an even guardState, then adding 57 makes guardSeed odd
        // again.
        guardState = (guardSeed + 89) % 128;
        this.totalPage = totalPage;
        guardSeed = (guardState + 57) % 128;
    }
}
