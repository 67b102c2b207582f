// Stand-in for Minecraft 1.14.4 (not the real game): reads the text form of NBT that players type,
// e.g. {upgrade:"container:pickup_upgrade",items:[{id:"minecraft:dirt",Count:3b}]}.
package net.minecraft.nbt;

public final class JsonToNBT {
  private final String text;
  private int pos;

  private JsonToNBT(String text) { this.text = text; }

  public static CompoundNBT func_180713_a(String text) {
    JsonToNBT reader = new JsonToNBT(text);
    INBT nbt = reader.value();
    reader.skip();
    // Bad text throws IllegalArgumentException here; the game throws CommandSyntaxException.
    if (!(nbt instanceof CompoundNBT) || reader.pos != text.length()) {
      throw new IllegalArgumentException("Invalid NBT: " + text);
    }
    return (CompoundNBT) nbt;
  }

  private void skip() {
    while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
      pos++;
    }
  }

  private void expect(char c) {
    skip();
    if (pos >= text.length() || text.charAt(pos) != c) {
      throw new IllegalArgumentException("Expected '" + c + "' at " + pos + " in " + text);
    }
    pos++;
  }

  private boolean peek(char c) {
    skip();
    return pos < text.length() && text.charAt(pos) == c;
  }

  private String word() {
    skip();
    if (peek('"')) {
      StringBuilder sb = new StringBuilder();
      for (pos++; pos < text.length() && text.charAt(pos) != '"'; pos++) {
        sb.append(text.charAt(pos) == '\\' ? text.charAt(++pos) : text.charAt(pos));
      }
      expect('"');
      return sb.toString();
    }
    int start = pos;
    while (pos < text.length() && "{}[],:\"".indexOf(text.charAt(pos)) < 0 && !Character.isWhitespace(text.charAt(pos))) {
      pos++;
    }
    if (start == pos) {
      throw new IllegalArgumentException("Expected a value at " + pos + " in " + text);
    }
    return text.substring(start, pos);
  }

  private INBT value() {
    if (peek('{')) {
      pos++;
      CompoundNBT compound = new CompoundNBT();
      while (!peek('}')) {
        String key = word();
        expect(':');
        compound.func_218657_a(key, value());
        if (!peek('}')) {
          expect(',');
        }
      }
      pos++;
      return compound;
    }
    if (peek('[')) {
      pos++;
      ListNBT list = new ListNBT();
      while (!peek(']')) {
        list.add(value());
        if (!peek(']')) {
          expect(',');
        }
      }
      pos++;
      return list;
    }
    boolean quoted = peek('"');
    String word = word();
    // Only byte and int numbers are read: short, long, float and double forms, and true or false,
    // which the game reads as numbers, stay strings here.
    if (!quoted && word.matches("-?\\d+[bB]")) {
      return new ByteNBT(Byte.parseByte(word.substring(0, word.length() - 1)));
    }
    if (!quoted && word.matches("-?\\d+")) {
      return new IntNBT(Integer.parseInt(word));
    }
    return new StringNBT(word);
  }
}
