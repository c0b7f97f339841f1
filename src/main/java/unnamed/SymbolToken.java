/*
 * Token holding one symbol character at a source position; isDollar reports whether that symbol is
 * a dollar sign.
 */
package unnamed;

public final class SymbolToken extends Token {
   public final char symbol;


   public SymbolToken(int position, char symbol) {
      super(position);
      this.symbol=symbol;

   }

    public char getSymbol(){
       return symbol;
    }

    public boolean isDollar(){
       return symbol=='$';
    }

}
