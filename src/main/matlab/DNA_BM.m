function code = DNA_BM(n, L, gc, d)
% DNA_BM DNA encoding of the vertices of a graph.
%   code = DNA_BM(n, L, gc, d) gives an n-by-L char matrix whose rows are the
%   words of the n vertices over A, C, G and T: each has exactly round(gc*L)
%   bases that are G or C, and any two differ in at least d places. Words are
%   drawn at random; a word too close to an earlier one is drawn again, up to
%   maxDraws times. Arguments given as text are read as numbers.
if ischar(n), n = str2double(n); end
if ischar(L), L = str2double(L); end
if ischar(gc), gc = str2double(gc); end
if ischar(d), d = str2double(d); end
maxDraws = 1000;
at = 'AT';
cg = 'CG';
k = round(gc * L);
code = repmat('A', n, L);
for i = 1:n
    draws = 0;
    while true
        if draws == maxDraws
            error('DNA_BM: after %d draws, no word of %d bases differs in %d places from the %d before it', ...
                  maxDraws, L, d, i - 1);
        end
        draws = draws + 1;
        word = at(randi(2, 1, L));
        gcPlaces = randperm(L, k);
        word(gcPlaces) = cg(randi(2, 1, k));
        if all(sum(code(1:i-1, :) ~= repmat(word, i - 1, 1), 2) >= d)
            break;
        end
    end
    code(i, :) = word;
end
