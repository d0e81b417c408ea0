// Stand-in for the SKB library's GenerateParameters marker interface (com.selrifen.skb.parameters), which is
// missing from the tree; the SKB core takes its parameter objects under this type.
package com.selrifen.skb.parameters;

public interface GenerateParameters {
}
