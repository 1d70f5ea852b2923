// Stand-in for the maker's push config protobuf: protoc 3.17.3 lite output of PushConfigProtobuf.proto, cut to the used members.
package com.xmiles.tool.protobuf;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class PushConfigProtobuf {
  private PushConfigProtobuf() {}

  public static final class ItemProtobuf extends GeneratedMessageLite<ItemProtobuf, ItemProtobuf.Builder> {
    private String key_ = "";
    private String value_ = "";

    private ItemProtobuf() {}

    public String getKey() {
      return key_;
    }

    public String getValue() {
      return value_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ItemProtobuf, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ItemProtobuf();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE,
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208",
              new Object[] {"key_", "value_"});
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
          return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        default:
          return null;
      }
    }

    private static final ItemProtobuf DEFAULT_INSTANCE = new ItemProtobuf();
    private static volatile Parser<ItemProtobuf> PARSER;

    static {
      registerDefaultInstance(ItemProtobuf.class, DEFAULT_INSTANCE);
    }

    public static ItemProtobuf getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  }

  public static final class ListProtobuf extends GeneratedMessageLite<ListProtobuf, ListProtobuf.Builder> {
    private Internal.ProtobufList<ItemProtobuf> list_ = emptyProtobufList();

    private ListProtobuf() {}

    public int getListCount() {
      return list_.size();
    }

    public ItemProtobuf getList(int index) {
      return list_.get(index);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListProtobuf, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ListProtobuf();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE,
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
              new Object[] {"list_", ItemProtobuf.class});
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          if (PARSER == null) PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
          return PARSER;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        default:
          return null;
      }
    }

    private static final ListProtobuf DEFAULT_INSTANCE = new ListProtobuf();
    private static volatile Parser<ListProtobuf> PARSER;

    static {
      registerDefaultInstance(ListProtobuf.class, DEFAULT_INSTANCE);
    }

    public static ListProtobuf getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  }
}
